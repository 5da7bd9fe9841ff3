/*
 * Two lab kinds, each with a fixed int code read through getValue: GENERAL is 1 and BASIC is 2.
 */
package com.fendetra.englishlaboratory.enums;

import java.io.Serializable;

public enum LabType implements Serializable {
    GENERAL(1), BASIC(2);

    private int value;

    LabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
