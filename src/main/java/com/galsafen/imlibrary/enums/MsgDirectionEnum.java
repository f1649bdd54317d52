/*
 * Maps message direction to an int code, Out as 0 and In as 1, and maps a code back to its
 * direction.
 */
package com.galsafen.imlibrary.enums;

public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private int value = 0;

    private MsgDirectionEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        MsgDirectionEnum[] directions = values();
        int length = directions.length;

        for(int i = 0; i < length; ++i) {
            MsgDirectionEnum direction = directions[i];
            if (direction.getValue() == value) {
                return direction;
            }
        }

        // Unknown codes fall back to Out; for example, 5 matches no constant and returns Out.
        return Out;
    }
}
