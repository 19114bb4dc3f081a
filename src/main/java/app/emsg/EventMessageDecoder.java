/*
 * Decodes a metadata buffer into a Metadata with one EventMessage entry. It wraps the buffer's
 * array up to its limit in t_2, reads two strings and two numbers in a fixed order, and copies the
 * rest as the payload.
 */
package app.emsg;

import buffer.MetadataInputBuffer;

import decoder.MetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.t_2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends MetadataDecoder {
    public static EventMessage parseEventMessage(t_2 data) {
        String schemeIdUri = data.q();
        // getClass() throws NullPointerException if the read string is null, so decoding stops
        // there.
        schemeIdUri.getClass();
        String value = data.q();
        value.getClass();
        long timescale = data.p();
        long durationMs = data.p();
        // The payload is the array range from b to c, taken after the four header reads.
        byte[] messageData = Arrays.copyOfRange(data.a_3, data.b, data.c);
        return new EventMessage(schemeIdUri, value, timescale, durationMs, messageData);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // buffer.array() needs an array-backed buffer.
        Metadata.Entry[] entries = {parseEventMessage(new t_2(buffer.array(), buffer.limit()))};
        return new Metadata(entries);
    }
}
