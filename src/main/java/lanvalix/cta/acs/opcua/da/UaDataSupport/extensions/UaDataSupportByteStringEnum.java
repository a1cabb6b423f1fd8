/*
 * Maps one byte-string node to an integer enum, decoding and encoding the bytes little-endian.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import cta.acs.opcua.da.UaDataSupport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UaDataSupportByteStringEnum extends UaDataSupport{

    public UaDataSupportByteStringEnum(String username, String nodeId) {
        super(username, new String[]{nodeId});
    }

    @Override
    public Integer get(CompletionHolder ch) throws AcsJException {
        
        // the enum value is a little-endian 16-bit integer at the start of the byte string
        ByteBuffer buffer = ByteBuffer.wrap((byte[]) (super.get(ch)));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Only the first two bytes are read, as a signed short, so bytes 07 FA give 0xFA07, which
        // becomes -1529; fewer than two bytes throws BufferUnderflowException.
        return Short.valueOf(buffer.getShort()).intValue();
    }

    @Override
    public void set(Object o, CompletionHolder ch) throws AcsJException {
        
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Null or non-Integer input fails here; the result is all four bytes, low byte first, so 5
        // becomes 05 00 00 00.
        buffer.putInt((Integer) o);
        super.set(buffer.array(), ch);
    }
}
