// Stand-in for the OPC Foundation Java stack's UInt16 type of the same name.
package org.opcfoundation.ua.builtintypes;

public class UnsignedShort {

    private final int value;

    public UnsignedShort(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
