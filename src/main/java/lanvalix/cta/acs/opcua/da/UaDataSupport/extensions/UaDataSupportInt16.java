/*
 * Exposes one 16-bit node as an Integer: reads widen the Short from the superclass, and writes
 * pass the object through without conversion.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import cta.acs.opcua.da.UaDataSupport;

public class UaDataSupportInt16 extends UaDataSupport{

    public UaDataSupportInt16(String username, String nodeId) {
        super(username, new String[]{nodeId});
    }

    @Override
    public Integer get(CompletionHolder ch) throws AcsJException {
        
        // Widening keeps the sign, so a Short of -2 yields -2.
        return ((Short) (super.get(ch))).intValue();
    }

    @Override
    public void set(Object o, CompletionHolder ch) throws AcsJException {
        super.set(o, ch);
    }
}
