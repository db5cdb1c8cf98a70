/*
 * Growable bit vector packed into an int array, 32 bits per word, with bit i stored in word i/32
 * at position i&31. appendBit and appendBits add bits at the end: they grow storage through
 * ensureCapacity and then advance size. set writes an existing position and changes neither size
 * nor capacity. isSet, nextSetBit, nextClearBit and isRangeClear read the words directly, and
 * reverse flips the first size bits in place. size is the logical length, and the array may hold
 * more words than size needs.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Shared zero-length array for the no-argument constructor. ensureCapacity replaces it before
     * append writes any bit.
     */
    public static final int[] EMPTY_BITS = new int[0];
    public int size;
    public int[] bits;

    public final void appendBit(boolean bit) {
        // Grows first so that the word for index size exists. A false bit only advances size and
        // relies on that position already being clear.
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] bits = this.bits;
            int size = this.size;
            int index = size / 32;
            bits[index] = (1 << (size & 31)) | bits[index];
        }
        this.size++;
    }

    // Appends the lowest numBits of value, most significant bit first.
    public final void appendBits(int value, int numBits) {
        if (numBits >= 0 && numBits <= 32) {
            int nextSize = this.size;
            ensureCapacity(nextSize + numBits);
            // Walks from the highest requested bit down, so value 5 with numBits 3 appends 1, 0,
            // 1.
            for (int bit = numBits - 1; bit >= 0; bit--) {
                if (((1 << bit) & value) != 0) {
                    this.bits[nextSize / 32] |= 1 << (nextSize & 31);
                }
                nextSize++;
            }
            this.size = nextSize;
            return;
        }
        // A count outside 0..32 is handed to ArgumentErrors.fail, and nothing is appended.
        ArgumentErrors.fail("Num bits must be between 0 and 32");
    }

    public final int byteCount() {
        // Rounds up to whole bytes: size 9 gives 2.
        return (this.size + 7) / 8;
    }

    @Override
    public final Object clone() {
        int[] bitsCopy = (int[]) this.bits.clone();
        int size = this.size;
        // The two-argument constructor leaves both fields unassigned, so the copied array and the
        // size are set right after.
        BitArray bitArray = new BitArray(0, 0);
        bitArray.bits = bitsCopy;
        bitArray.size = size;
        return bitArray;
    }

    public final void ensureCapacity(int newSize) {
        if (newSize <= (this.bits.length << 5)) {
            return;
        }
        int[] oldBits = this.bits;
        // Allocates about a third more than requested, in whole words. newSize 33 gives ceil(33 /
        // 0.75) = 44 bits, so (44 + 31) / 32 = 2 words. Old words keep their positions.
        int[] newBits = new int[(((int) Math.ceil(newSize / 0.75f)) + 31) / 32];
        System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
        this.bits = newBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    // Returns true if no bit in [start, end) is set.
    public final boolean isRangeClear(int start, int end) {
        if (end >= start && start >= 0 && end <= this.size) {
            if (end != start) {
                int last = end - 1;
                int firstWord = start / 32;
                int lastWord = last / 32;
                for (int word = firstWord; word <= lastWord; word++) {
                    int lastBit = 31;
                    // Only the first word starts at start & 31 and only the last word stops at
                    // last & 31. Words in between are checked whole.
                    int firstBit = word > firstWord ? 0 : start & 31;
                    if (word >= lastWord) {
                        lastBit = 31 & last;
                    }
                    // The mask covers bits firstBit..lastBit: firstBit 3 and lastBit 5 give 64 - 8
                    // = 56. For lastBit 31, 2 << 31 wraps to 0, and the subtraction then yields
                    // every bit from firstBit up.
                    if ((((2 << lastBit) - (1 << firstBit)) & this.bits[word]) != 0) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Goes here when end is before start, start is negative, or end is past size. false is
        // returned only if ErrorThrower.fail comes back.
        ErrorThrower.fail();
        return false;
    }

    public final void reverse() {
        int[] newBits = new int[this.bits.length];
        // Number of words holding the first size bits, rounded up.
        int wordCount = ((this.size - 1) / 32) + 1;
        int i = 0;
        while (true) {
            if (i >= wordCount) {
                break;
            }
            // Reversing each word and also the order of the words flips the whole block of
            // wordCount*32 bits, so bit i moves to bitLength - 1 - i.
            newBits[(wordCount - 1) - i] = Integer.reverse(this.bits[i]);
            i++;
        }
        int oldSize = this.size;
        int bitLength = wordCount * 32;
        if (oldSize != bitLength) {
            // Shift everything down so the reversed bits start at index 0.
            int leftOffset = bitLength - oldSize;
            int current = newBits[0] >>> leftOffset;
            for (int j = 1; j < wordCount; j++) {
                int next = newBits[j];
                newBits[j - 1] = current | (next << (32 - leftOffset));
                current = next >>> leftOffset;
            }
            newBits[wordCount - 1] = current;
        }
        // size stays the same, and the new array has the same length as the old one.
        this.bits = newBits;
    }

    @Override
    public final String toString() {
        int size = this.size;
        StringBuilder sb = new StringBuilder((size / 8) + size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space opens every group of eight, so size 10 with only bit 0 set prints " X.......
            // ..".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(isSet(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitArray() {
        this.size = 0;
        this.bits = EMPTY_BITS;
    }

    public BitArray(int size) {
        this.size = size;
        // Allocates whole words for size bits, all clear: size 33 gives 2 words.
        this.bits = new int[(size + 31) / 32];
    }

    // Leaves both fields unset; the caller assigns them.
    public BitArray(int ignoredSize, int ignoredLength) {}

    public final boolean isSet(int i) {
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int nextClearBit(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        // -(1 << k) keeps positions k and above, so bits below from in the first word are ignored.
        // Inverting the word turns clear bits into the ones the search looks for.
        int current = -(1 << (from & 31)) & ~this.bits[word];
        while (current == 0) {
            word++;
            if (word == this.bits.length) {
                return this.size;
            }
            current = ~this.bits[word];
        }
        // Unused positions past size in the last word read as clear, so the result is capped at
        // size. size also means that no clear bit was found.
        return Math.min(Integer.numberOfTrailingZeros(current) + word * 32, this.size);
    }

    public final int nextSetBit(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        // Same masking as nextClearBit, applied to the set bits themselves.
        int current = -(1 << (from & 31)) & this.bits[word];
        while (current == 0) {
            word++;
            if (word == this.bits.length) {
                return this.size;
            }
            current = this.bits[word];
        }
        return Math.min(Integer.numberOfTrailingZeros(current) + word * 32, this.size);
    }

    public final void set(int i) {
        // Writes into the existing array only. size is not advanced, and the caller must keep i
        // below the allocated capacity.
        int[] bits = this.bits;
        int index = i / 32;
        bits[index] = (1 << (i & 31)) | bits[index];
    }
}
