/*
 * Starts a space's main class in a separate JVM on the current class path, passing a free port as
 * its argument. It then reads the child's merged output until a line containing "ready", and looks
 * the space up by name in the RMI registry on that port.
 */
package com.sun.jini.outrigger;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;

/** A space started by its main in a child java process, on a free port. */
class Child {
    final Process process;
    final OutriggerSpace space;

    Child(String mainClass, String name) throws Exception {
	// Binding port 0 picks a free port, and the socket is closed straight away so the child can
	// bind that port.
	ServerSocket socket = new ServerSocket(0);
	int port = socket.getLocalPort();
	socket.close();
	String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	process = new ProcessBuilder(java, "-Djava.rmi.server.hostname=localhost", "-cp",
				     System.getProperty("java.class.path"), mainClass, "" + port)
	    .redirectErrorStream(true).start();
	BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
	String line = out.readLine();
	// Reading stops at the ready line or at end of stream; a null line means the child's output
	// ended first, and the assertion then fails.
	while (line != null && !line.contains("ready")) {
	    line = out.readLine();
	}
	assertTrue("started", line != null);
	space = (OutriggerSpace) LocateRegistry.getRegistry("localhost", port).lookup(name);
    }
}
