import java.nio.file.Files;
import java.nio.file.Paths;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver;

/**
 * Example client: asks the remote JNDI resolver whose reference is in a file for the JNDI names of
 * an interface, of one of its beans and of a message destination.
 * Usage: ResolveNames IOR_FILE INTERFACE BEAN DESTINATION
 */
public class ResolveNames {

  public static void main(String[] args) throws Exception {
    // Without this the ORB makes a dynamic stub, and _EZBRemoteJNDIResolver_Stub is never used
    System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
    ORB orb = ORB.init(new String[0], null);
    // Trimmed so a trailing newline in the file does not become part of the IOR.
    String ior = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8").trim();
    // narrow, not a plain cast, turns the CORBA reference into an object of the remote interface.
    EZBRemoteJNDIResolver resolver = (EZBRemoteJNDIResolver)
        PortableRemoteObject.narrow(orb.string_to_object(ior), EZBRemoteJNDIResolver.class);
    System.out.println("getEJBJNDINames(" + args[1] + ") = " + resolver.getEJBJNDINames(args[1]));
    System.out.println("getEJBJNDINames(" + args[1] + ", " + args[2] + ") = "
        + resolver.getEJBJNDINames(args[1], args[2]));
    System.out.println("getMessageDestinationJNDINames(" + args[3] + ") = "
        + resolver.getMessageDestinationJNDINames(args[3]));
    // false: returns without waiting for requests in progress to finish.
    orb.shutdown(false);
  }
}
