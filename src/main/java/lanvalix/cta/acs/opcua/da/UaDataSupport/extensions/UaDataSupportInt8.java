/*
 * Exposes one 8-bit node as an Integer: reads widen the Byte from the superclass, and writes pass
 * the object through without conversion.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import cta.acs.opcua.da.UaDataSupport;

public class UaDataSupportInt8 extends UaDataSupport {

    public UaDataSupportInt8(String username, String nodeId) {
        super(username, new String[]{nodeId});
    }

    @Override
    public Integer get(CompletionHolder ch) throws AcsJException {
        
        // Widening keeps the sign, so a Byte of -1 gives -1, not 255.
        return ((Byte) (super.get(ch))).intValue();
    }

    @Override
    public void set(Object o, CompletionHolder ch) throws AcsJException {
        super.set(o, ch);
    }
}
