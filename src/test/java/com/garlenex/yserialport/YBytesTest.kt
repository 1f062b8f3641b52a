/*
 * Checks how YBytes builds, overwrites and splits small arrays.
 */
package com.garlenex.yserialport

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class YBytesTest {
    @Test
    fun addChangeAndSplit() {
        // addByte(byteArrayOf(4, 5, 9), 2) appends the first two bytes, 4 and 5. The list call
        // appends two bytes starting at index 1, which are 6 and 7.
        val bytes = YBytes().addByte(1).addByte(byteArrayOf(2, 3)).addByte(byteArrayOf(4, 5, 9), 2)
            .addByte(listOf<Byte>(9, 6, 7), 1, 2)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7), bytes.bytes)
        bytes.changeByte(8, 0).changeByte(listOf<Byte>(9, 9), 5)
        assertArrayEquals(byteArrayOf(8, 2, 3, 4, 5, 9, 9), bytes.bytes)
        assertEquals(listOf(listOf<Byte>(8, 2, 3), listOf<Byte>(4, 5, 9), listOf<Byte>(9)), bytes.split(3).map { it.toList() })
    }

    @Test
    fun changeByteStopsAtTheEndAndIgnoresIndexesOutOfRange() {
        val bytes = YBytes(4)
        // On four zeros, the byte 3 falls past the end and is dropped, and indexes -1 and 4 write
        // nothing.
        bytes.changeByte(byteArrayOf(1, 2, 3), 2).changeByte(5, -1).changeByte(5, 4).changeByte(byteArrayOf(7), -1)
        assertArrayEquals(byteArrayOf(0, 0, 1, 2), bytes.bytes)
    }

    @Test
    fun splitLeavesTheLastPieceShortAndGivesNothingForAnEmptySource() {
        // Ten bytes split into fours give pieces of 4, 4 and a short 2.
        assertEquals(listOf(4, 4, 2), YBytes.split(ByteArray(10), 4).map { it.size })
        assertEquals(0, YBytes.split(ByteArray(0), 4).size)
    }
}
