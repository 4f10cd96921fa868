// Stand-in for the cloner's runtime: forwards to the MIDP Connector.
package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

public class Connector {
	public static Connection open(String url) throws IOException {
		return javax.microedition.io.Connector.open(url);
	}
}
