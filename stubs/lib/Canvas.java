// Stand-in for the cloner's runtime: the MIDP Canvas.
package lib;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
