package com.obbezo.wire.okio;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import okio.Buffer;
import okio.ByteString;

import unnamed.Checks;
import unnamed.ErrorThrower;
import unnamed.ValueErrors;

/**
 * The options in the caller's order, plus a flattened int trie of them. Nodes point to children by
 * negated int offsets into the trie.
 */
public final class Options extends AbstractList<ByteString> implements RandomAccess {

    final ByteString[] byteStrings;
    final int[] trie;

    private Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    /**
     * Writes a trie node for the sorted options in [fromIndex, toIndex), which all share their
     * first {@code byteStringOffset} bytes.
     *
     * <p>A select node holds its choice count, the index of an option ending here (or -1), the
     * choice bytes and one entry per choice. A scan node holds the negated prefix length, that
     * index, the prefix bytes and one entry. An entry is either an option index or the negated
     * offset of a child node.
     */
    private static void buildTrie(
            long nodeOffset,
            Buffer node,
            int byteStringOffset,
            List<ByteString> byteStrings,
            int fromIndex,
            int toIndex,
            List<Integer> indexes) {
        // An empty range would have no node to write.
        if (fromIndex >= toIndex) {
            ErrorThrower.fail();
            return;
        }
        // Every option in the range must reach the current offset.
        for (int i = fromIndex; i < toIndex; i++) {
            if (byteStrings.get(i).size() < byteStringOffset) {
                ErrorThrower.fail();
                return;
            }
        }

        ByteString from = byteStrings.get(fromIndex);
        ByteString to = byteStrings.get(toIndex - 1);
        int rangeWithoutPrefixFrom = fromIndex;
        int rangeWithoutPrefixTo = toIndex;

        int commonPrefixCount = 0;

        int selectChoiceOrIndex;
        // Sorting puts a string that ends exactly here first in its range. It becomes this node's
        // own match, and the choices start after it.
        if (byteStringOffset == from.size()) {
            selectChoiceOrIndex = indexes.get(rangeWithoutPrefixFrom);
            rangeWithoutPrefixFrom++;
            from = byteStrings.get(rangeWithoutPrefixFrom);
        } else {
            selectChoiceOrIndex = -1;
        }

        // Pick the next byte of each string. If their next bytes are not the same, that's the choice.
        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            int selectChoiceCount = 1;
            for (int i = rangeWithoutPrefixFrom + 1; i < rangeWithoutPrefixTo; i++) {
                if (byteStrings.get(i - 1).getByte(byteStringOffset)
                        != byteStrings.get(i).getByte(byteStringOffset)) {
                    selectChoiceCount++;
                }
            }

            // Children start after the ints already written, 2 header ints, the choice bytes and
            // one entry per choice. Example: empty node at offset 0 with 3 choices gives 8.
            long childNodesOffset = nodeOffset + intCount(node) + 2 + (selectChoiceCount * 2);
            node.writeInt(selectChoiceCount);
            node.writeInt(selectChoiceOrIndex);

            for (int i = rangeWithoutPrefixFrom; i < rangeWithoutPrefixTo; i++) {
                byte byteChoice = byteStrings.get(i).getByte(byteStringOffset);
                if (i == rangeWithoutPrefixFrom || byteChoice != byteStrings.get(i - 1).getByte(byteStringOffset)) {
                    // Bytes are stored unsigned, 0..255, so choices compare the same way the sort
                    // ordered them.
                    node.writeInt(byteChoice & 0xff);
                }
            }

            Buffer childNodes = new Buffer();
            for (int rangeFrom = rangeWithoutPrefixFrom; rangeFrom < rangeWithoutPrefixTo; ) {
                byte byteChoice = byteStrings.get(rangeFrom).getByte(byteStringOffset);

                // Find the range that all share the same next byte.
                int rangeTo = rangeFrom + 1;
                for (; rangeTo < rangeWithoutPrefixTo; rangeTo++) {
                    if (byteChoice != byteStrings.get(rangeTo).getByte(byteStringOffset)) {
                        break;
                    }
                }

                // A lone string that ends on this byte needs no child node, so its option index is
                // the entry.
                if (rangeTo == rangeFrom + 1 && byteStringOffset + 1 == byteStrings.get(rangeFrom).size()) {
                    // This option is an exact match. Emit it.
                    node.writeInt(indexes.get(rangeFrom));
                } else {
                    // This option has more bytes. Recurse.
                    node.writeInt((int) ((childNodesOffset + intCount(childNodes)) * -1L));
                    buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeFrom, rangeTo,
                            indexes);
                }

                rangeFrom = rangeTo;
            }

            // Children go after every entry of this node, which is why the offsets were computed
            // from the entry count.
            node.write(childNodes, childNodes.size());
        } else {
            // Find the prefix all strings share.
            int scanByteCount = Math.min(from.size(), to.size());
            for (int i = byteStringOffset;
                 i < scanByteCount && from.getByte(i) == to.getByte(i);
                 i++) {
                commonPrefixCount++;
            }

            // A scan node is 2 header ints, one int per prefix byte and one entry. Example: a
            // prefix of 3 puts children 6 ints past the node's start.
            long childNodesOffset = nodeOffset + intCount(node) + 2 + commonPrefixCount + 1;
            // A negative count marks a scan node. Select nodes store a positive choice count.
            node.writeInt(-commonPrefixCount);
            node.writeInt(selectChoiceOrIndex);
            for (int i = byteStringOffset; i < byteStringOffset + commonPrefixCount; i++) {
                node.writeInt(from.getByte(i) & 0xff);
            }

            // A single remaining option must end exactly where the shared prefix ends.
            if (rangeWithoutPrefixFrom + 1 == rangeWithoutPrefixTo) {
                // The result is a single index. Write it to this node and we're done.
                if (byteStringOffset + commonPrefixCount != byteStrings.get(rangeWithoutPrefixFrom).size()) {
                    ErrorThrower.fail();
                    return;
                }
                node.writeInt(indexes.get(rangeWithoutPrefixFrom));
            } else {
                // The result is a range. Recurse!
                Buffer childNodes = new Buffer();
                node.writeInt((int) ((childNodesOffset + intCount(childNodes)) * -1L));
                buildTrie(childNodesOffset, childNodes, byteStringOffset + commonPrefixCount, byteStrings, rangeWithoutPrefixFrom, rangeWithoutPrefixTo, indexes);
                node.write(childNodes, childNodes.size());
            }
        }
    }

    /** Constructs a prefix tree of {@code byteStrings}. */
    public static Options of(ByteString... byteStrings) {
        if (byteStrings.length == 0) {
            // A select node with zero choices and no match, so nothing is ever selected.
            return new Options(new ByteString[0], new int[] {0, -1});
        }

        List<ByteString> list = new ArrayList<>(Arrays.asList(byteStrings));
        // After sorting, a string's extensions directly follow it, and shorter strings come before
        // longer ones with the same start.
        Collections.sort(list);

        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            indexes.add(-1);
        }
        for (int i = 0; i < byteStrings.length; i++) {
            // indexes maps each sorted position back to the caller's position. List and indexes
            // stay parallel from here on.
            int index = Collections.binarySearch(list, byteStrings[i]);
            indexes.set(index, i);
        }

        // The empty string sorts first, so checking position 0 covers the whole list.
        if (list.get(0).size() == 0) {
            Checks.illegalArgument("the empty byte string is not a supported option");
            return null;
        }

        // Drop options that start with an option given earlier; they can never be selected.
        for (int prefixIndex = 0; prefixIndex < list.size(); prefixIndex++) {
            ByteString prefix = list.get(prefixIndex);

            // Strings starting with the prefix sit contiguously after it, so the first non-match
            // ends the scan.
            for (int candidateIndex = prefixIndex + 1; candidateIndex < list.size(); ) {
                ByteString byteString = list.get(candidateIndex);
                if (!byteString.startsWith(prefix)) break;

                if (byteString.size() == prefix.size()) {
                    ValueErrors.illegalArgument(byteString, "duplicate option: ");
                    return null;
                }

                // Only a longer option given later is removed. A longer one given earlier stays,
                // and the shorter one becomes the match stored on its node.
                if (indexes.get(candidateIndex) > indexes.get(prefixIndex)) {
                    list.remove(candidateIndex);
                    indexes.remove(candidateIndex);
                } else {
                    candidateIndex++;
                }
            }
        }

        Buffer trieBytes = new Buffer();
        buildTrie(0, trieBytes, 0, list, 0, list.size(), indexes);
        // The trie Buffer holds 4-byte ints, read back here in write order.
        int[] trieInts = new int[intCount(trieBytes)];
        try {
            for (int i = 0; i < trieInts.length; i++) {
                trieInts[i] = trieBytes.readInt();
            }
        } catch (java.io.EOFException e) {
            // intCount sized the array from the buffer, so every int read is there.
            throw new IllegalStateException(e);
        }
        if (!trieBytes.exhausted()) {
            ErrorThrower.fail();
            return null;
        }

        // byteStrings stays in the caller's order, so the returned indexes refer to it. The array
        // is cloned, so later writes by the caller have no effect.
        return new Options(byteStrings.clone(), trieInts);
    }

    @Override
    public ByteString get(int i) {
        return byteStrings[i];
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }

    private static int intCount(Buffer trie) {
        return (int) (trie.size() / 4);
    }
}
