// Stand-in for the ACS (ALMA Common Software) checked exception of the same name.
package alma.acs.exceptions;

public class AcsJException extends Exception {

    public AcsJException(String message, Throwable cause) {
        super(message, cause);
    }
}
