package com.fendetra.englishlaboratory;

public final class Manifest {
    public static final class permission {
        /**
         * The pieces join into one permission name string; the split is only textual.
         */
        public static final String C2D_MESSAGE = "com.fendetra.englishlaboratory.difficult" + ".permission" +
                ".C2D_MESSAGE";
    }
}
