// Stand-in for the cloner's runtime: the MIDP alert types.
package lib;

public class AlertType {
	public static final javax.microedition.lcdui.AlertType ERROR = javax.microedition.lcdui.AlertType.ERROR;
}
