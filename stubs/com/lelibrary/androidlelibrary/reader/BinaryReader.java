/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): a reader of
 * the little-endian binary frames the devices and the server exchange, plus the matching writers.
 * Here it computes every value from the bytes it is given.
 */
package com.lelibrary.androidlelibrary.reader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Sequential reader over a byte array. Multi-byte values are little-endian unless the method name
 * says "BE"/"Big". Reading past the end throws {@link IndexOutOfBoundsException}.
 */
public class BinaryReader {

    private final byte[] data;
    private int position;

    public BinaryReader(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /** Number of bytes not read yet. */
    public int available() {
        return data.length - position;
    }

    /** Releases nothing (the reader holds only the array); present for symmetry with streams. */
    public void close() {
        position = data.length;
    }

    /** Skips {@code count} bytes. */
    public void skip(int count) {
        position = Math.min(data.length, position + count);
    }

    private int next() {
        if (position >= data.length) {
            throw new IndexOutOfBoundsException("end of data at " + position);
        }
        return data[position++] & 0xFF;
    }

    /** One unsigned byte, 0..255. */
    public int read() {
        return next();
    }

    /** Fills {@code buffer} from the data. */
    public void read(byte[] buffer) {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) next();
        }
    }

    /** One signed byte (-128..127), the controllers' short parameter values. */
    public short readShort() {
        return (byte) next();
    }

    /** Signed 16-bit little-endian value. */
    public int readTwoByteShort() {
        return (short) readWord();
    }

    /** Signed 16-bit big-endian value; a single remaining byte is read as the low byte. */
    public short readTwoByteShortBig() {
        if (available() == 1) {
            return (short) next();
        }
        int high = next();
        return (short) ((high << 8) | next());
    }

    /** Unsigned 16-bit little-endian value. */
    public int readWord() {
        int low = next();
        return low | (next() << 8);
    }

    /** Signed 32-bit big-endian value. */
    public int readInt32BE() {
        return (next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    /** {@code count} bytes as upper-case hex without separators, e.g. "A1B2C3". */
    public String readHex(int count) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < count; i++) {
            hex.append(String.format("%02X", next()));
        }
        return hex.toString();
    }

    /** Writes the low 16 bits of {@code value}, low byte first. */
    public static void writeUInt16(ByteArrayOutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** Writes the low 32 bits of {@code value}, low byte first. */
    public static void writeUInt32(ByteArrayOutputStream out, long value) throws IOException {
        for (int i = 0; i < 4; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    /**
     * Writes a string as its UTF-8 length (7 bits per byte, low group first, high bit = more) and
     * its UTF-8 bytes; null is written as the empty string.
     */
    public static void writeString(ByteArrayOutputStream out, String value) throws IOException {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while (length >= 0x80) {
            out.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.write(bytes);
    }
}
