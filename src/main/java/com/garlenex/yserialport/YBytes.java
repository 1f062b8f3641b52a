/*
 * A growable byte buffer. Every addByte variant allocates a new array of the old length plus the
 * added count, copies the old bytes and then the new ones, and swaps it in, returning this so
 * calls chain. changeByte overwrites in place without growing and skips positions past the end.
 * split cuts an array into consecutive chunks of at most size bytes.
 */
package com.garlenex.yserialport;

import java.util.ArrayList;
import java.util.List;

public class YBytes {
    public YBytes() {
        bytes = new byte[0];
    }

    public YBytes(int size) {
        bytes = new byte[size];
    }

    /**
     * Copies the argument, so later changes to the caller's array do not reach this buffer; a null
     * argument throws.
     */
    public YBytes(byte[] bytes) {
        this.bytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
    }


    /**
     * The whole array is reallocated on each append; appending 1 to [5,6] yields [5,6,1].
     */
    public YBytes addByte(byte value) {
        byte[] b = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        b[b.length - 1] = value;
        this.bytes = b;
        return this;
    }

    public YBytes addByte(byte[] value) {
        byte[] b = new byte[bytes.length + value.length];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        System.arraycopy(value, 0, b, bytes.length, value.length);
        this.bytes = b;
        return this;
    }

    /**
     * Appends only the first size elements of value; if size exceeds value.length, arraycopy
     * throws and bytes stays unchanged because the swap comes last.
     */
    public YBytes addByte(byte[] value, int size) {
        byte[] b = new byte[bytes.length + size];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        System.arraycopy(value, 0, b, bytes.length, size);
        this.bytes = b;
        return this;
    }

    /**
     * Appends value[startIndex] through value[startIndex+size-1]; for example old [1], value
     * [7,8,9], startIndex 1, size 2 gives [1,8,9].
     */
    public YBytes addByte(byte[] value, int startIndex, int size) {
        byte[] b = new byte[bytes.length + size];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        System.arraycopy(value, startIndex, b, bytes.length, size);
        this.bytes = b;
        return this;
    }

    /**
     * Each element is unboxed, so a null element throws NullPointerException before the swap,
     * leaving bytes unchanged.
     */
    public YBytes addByte(List<Byte> value) {
        byte[] b = new byte[bytes.length + value.size()];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        for (int i = 0; i < value.size(); i++) {
            b[bytes.length + i] = value.get(i);
        }
        this.bytes = b;
        return this;
    }

    public YBytes addByte(List<Byte> value, int size) {
        byte[] b = new byte[bytes.length + size];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        for (int i = 0; i < size; i++) {
            b[bytes.length + i] = value.get(i);
        }
        this.bytes = b;
        return this;
    }

    public YBytes addByte(List<Byte> value, int startIndex, int size) {
        byte[] b = new byte[bytes.length + size];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        for (int i = 0; i < size; i++) {
            b[bytes.length + i] = value.get(i + startIndex);
        }
        this.bytes = b;
        return this;
    }

    public YBytes changeByte(byte value, int index) {
        // Out-of-range indices are ignored rather than thrown.
        if (index >= 0 && index < bytes.length) {
            bytes[index] = value;
        }
        return this;
    }

    public YBytes changeByte(byte[] value, int startIndex) {
        return changeByte(value, startIndex, value.length);
    }

    public YBytes changeByte(byte[] value, int startIndex, int length) {
        if (startIndex < 0) {
            return this;
        }
        if (length <= 0) {
            return this;
        }
        // Positions past the end are skipped; for example bytes of length 4, startIndex 2 and
        // value [a,b,c] write a and b to indices 2 and 3 and drop c.
        for (int i = 0; i < length; i++) {
            if (startIndex + i < bytes.length) {
                bytes[startIndex + i] = value[i];
            }
        }
        return this;
    }

    public YBytes changeByte(List<Byte> value, int startIndex) {
        return changeByte(value, startIndex, value.size());
    }

    public YBytes changeByte(List<Byte> value, int startIndex, int length) {
        if (startIndex < 0) {
            return this;
        }
        if (length <= 0) {
            return this;
        }
        for (int i = 0; i < length; i++) {
            if (startIndex + i < bytes.length) {
                bytes[startIndex + i] = value.get(i);
            }
        }
        return this;
    }

    /**
     * Stores the caller's array by reference, unlike the copying constructor, so later edits to
     * either array are shared.
     */
    public void setBytes(byte[] value) {
        this.bytes = value;
    }

    /**
     * Chunks are copies; for example 10 bytes with size 4 give chunks of 4, 4 and 2, and an empty
     * source gives an empty list.
     */
    public static List<byte[]> split(byte[] source, int size) {
        List<byte[]> byteList = new ArrayList<>();
        int currentLength = 0;
        while (true) {
            int remaining = source.length - currentLength;
            if (remaining <= 0) {
                break;
            }
            int length = Math.min(remaining, size);
            byte[] buffer = new byte[length];
            System.arraycopy(source, currentLength, buffer, 0, length);
            byteList.add(buffer);
            currentLength += length;
        }
        return byteList;
    }

    public List<byte[]> split(int size) {
        return split(bytes, size);
    }

    private byte[] bytes;

    /**
     * Returns the internal array itself, not a copy; after any addByte, this is a different array
     * from the one returned before.
     */
    public byte[] getBytes() {
        return bytes;
    }
}
