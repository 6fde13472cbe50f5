/*
 * Stand-in for the server that exports the remote JNDI resolver. That server, the container that
 * knows the deployed beans, can't be had here: this class answers from the bindings it is given,
 * each "ejb:INTERFACE:BEAN=JNDI_NAME" or "destination:NAME=JNDI_NAME".
 */
package resolver;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;
import org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver;

public class RemoteJNDIResolverServer implements EZBRemoteJNDIResolver {

  private final String[] bindings;

  public RemoteJNDIResolverServer(String... bindings) {
    this.bindings = bindings;
  }

  public List getEJBJNDINames(String interfaceName) {
    return names("ejb:" + interfaceName + ":", true);
  }

  public List getEJBJNDINames(String interfaceName, String beanName) {
    return names("ejb:" + interfaceName + ":" + beanName, false);
  }

  public List getMessageDestinationJNDINames(String messageDestinationName) {
    return names("destination:" + messageDestinationName, false);
  }

  // The JNDI names of the bindings whose key is the given one, or starts with it
  private List names(String key, boolean prefix) {
    List names = new ArrayList();
    for (String binding : bindings) {
      int eq = binding.indexOf('=');
      String bound = binding.substring(0, eq);
      if (prefix ? bound.startsWith(key) : bound.equals(key)) {
        names.add(binding.substring(eq + 1));
      }
    }
    return names;
  }

  // Exports this servant in the given ORB through a reflective tie, and returns its reference
  public org.omg.CORBA.Object export(ORB orb) throws Exception {
    Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager()
        .getDynamicStubFactoryFactory().getTie(getClass());
    Util.registerTarget(tie, this);
    tie.orb(orb);
    // Without an active POA manager every call waits forever
    POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    return tie.thisObject();
  }

  // Usage: RemoteJNDIResolverServer IOR_FILE BINDING...
  public static void main(String[] args) throws Exception {
    Properties props = new Properties();
    props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
    ORB orb = ORB.init(new String[0], props);
    RemoteJNDIResolverServer servant = new RemoteJNDIResolverServer(Arrays.copyOfRange(args, 1, args.length));
    Files.write(Paths.get(args[0]), orb.object_to_string(servant.export(orb)).getBytes("UTF-8"));
    orb.run();
  }
}
