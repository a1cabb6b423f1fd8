// Stand-in for the ACS (ALMA Common Software) type of the same name; here it is only passed along.
package alma.ACSErr;

public class CompletionHolder {
}
