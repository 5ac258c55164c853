package pdf;

/**
 * An item that holds both a label and a value string.
 */
public interface Labeled 
{
	void setLabel(String value);

	void setValue(String value);

	String getLabel();

	String getValue();
}
