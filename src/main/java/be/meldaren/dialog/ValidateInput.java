/*
 * Input check for an OkCancelDialog; a thrown exception keeps it open.
 */
package be.meldaren.dialog;

public interface ValidateInput
{
  public void validateInput() throws Exception;
}
