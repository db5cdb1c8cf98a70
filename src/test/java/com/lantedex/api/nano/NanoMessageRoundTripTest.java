/*
 * Serializes nano protobuf messages with MessageNano.toByteArray and reads them back with each
 * type's parseFrom. It checks that set fields, a string map and a repeated string array come back
 * equal, and that an all-default message encodes to nothing.
 */
package com.lantedex.api.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantedex.base.nano.TaggedItem;
import com.lantedex.utils.pb.google.MessageNano;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class NanoMessageRoundTripTest {

    @Test
    public void networkSwitchesWithTheirExtraMapSurviveARoundTrip() {
        ADPC config = new ADPC();
        config.adnDisable = true;
        config.ksId = "ks-42";
        config.cm = true;
        Map<String, String> extra = new HashMap<>();
        extra.put("region", "cn");
        extra.put("mode", "bid");
        config.extra = extra;

        byte[] bytes = MessageNano.toByteArray(config);
        // The array length must equal getSerializedSize, so the size the encoder computes agrees
        // with the bytes it writes.
        assertEquals(config.getSerializedSize(), bytes.length);
        ADPC back = ADPC.parseFrom(bytes);
        assertTrue(back.adnDisable);
        // isMapping was never set, so it must read back as its default, false.
        assertFalse(back.isMapping);
        assertEquals("ks-42", back.ksId);
        assertTrue(back.cm);
        assertEquals(extra, back.extra);
    }

    @Test
    public void repeatedStringsAreReadBackInOrderAndDefaultsAreLeftOut() {
        TaggedItem item = new TaggedItem();
        item.name = "splash";
        item.tags = new String[]{"a", "b", "c"};
        TaggedItem back = TaggedItem.parseFrom(MessageNano.toByteArray(item));
        assertEquals("splash", back.name);
        assertArrayEquals(new String[]{"a", "b", "c"}, back.tags);
        // A fresh ADPC with every field at its default writes zero bytes, so default-valued fields
        // are left out of the encoding.
        assertEquals(0, MessageNano.toByteArray(new ADPC()).length);
    }
}
