/*
 * Contract for a form: load its fields, save them back, validate them.
 */
package be.meldaren.gui.interfaces;

public interface FormInterface
{
	enum ValidationResult
	{
		VALIDATE_OK, VALIDATE_ERROR, VALIDATE_WARN
	}

	void Load(boolean bMinimal);

	void Save();

	ValidationResult Validate();
}
