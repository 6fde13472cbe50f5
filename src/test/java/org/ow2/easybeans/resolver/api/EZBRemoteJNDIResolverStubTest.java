/*
 * Exports the resolver servant in a server ORB, passes its reference as a string into a separate
 * client ORB, and checks lookups made through the narrowed stub against fixed bindings. Both ORBs
 * are created once before all tests and shut down after them. Tests that need their own servant
 * export it in the server ORB themselves.
 */
package org.ow2.easybeans.resolver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import resolver.RemoteJNDIResolverServer;

/**
 * Calls the stand-in resolver through the stub, over IIOP from a second ORB and co-located in the
 * servant's own ORB.
 */
public class EZBRemoteJNDIResolverStubTest {

  /**
   * The third binding puts the bean before the interface, so neither the prefix
   * "ejb:com.acme.Cart:" nor the exact key "ejb:com.acme.Cart:CartBean" matches it.
   */
  private static final String[] BINDINGS = {
    "ejb:com.acme.Cart:CartBean=acme/CartBean",
    "ejb:com.acme.Cart:OtherCart=acme/OtherCart",
    "ejb:CartBean:com.acme.Cart=swapped/Cart",
    "ejb:com.acme.Order:OrderBean=acme/OrderBean",
    "destination:jms/Orders=queue/Orders",
    "destination:jms/Bills=queue/Bills"
  };

  private static ORB serverOrb;
  private static ORB clientOrb;
  private static EZBRemoteJNDIResolver remote;

  @BeforeClass
  public static void export() throws Exception {
    Properties props = new Properties();
    // Lets calls made through a reference held in the servant's own ORB be handled in that ORB,
    // which colocatedCallsGetCopies checks with Util.isLocal.
    props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
    serverOrb = ORB.init(new String[0], props);
    org.omg.CORBA.Object servantRef = new RemoteJNDIResolverServer(BINDINGS).export(serverOrb);
    clientOrb = ORB.init(new String[0], null);
    remote = narrow(clientOrb, servantRef);
  }

  @AfterClass
  public static void shutdown() {
    clientOrb.shutdown(true);
    serverOrb.shutdown(true);
  }

  // Passes the servant's reference through its string form into the given ORB, and narrows it
  private static EZBRemoteJNDIResolver narrow(ORB orb, org.omg.CORBA.Object ref) {
    // Stringifying in serverOrb and reading the string back in the target ORB yields a reference
    // owned by that ORB. Calls from clientOrb therefore go over IIOP, while calls from serverOrb
    // stay co-located.
    org.omg.CORBA.Object object = orb.string_to_object(serverOrb.object_to_string(ref));
    return (EZBRemoteJNDIResolver) PortableRemoteObject.narrow(object, EZBRemoteJNDIResolver.class);
  }

  @Test
  public void narrowingGivesThisStub() {
    assertEquals(_EZBRemoteJNDIResolver_Stub.class, remote.getClass());
  }

  @Test
  public void ejbJNDINamesOfAnInterface() throws Exception {
    // The key "ejb:com.acme.Cart:" is a prefix of the first two bindings, which are returned in
    // array order. The swapped binding and the Order binding don't start with it, so only two
    // names come back.
    assertEquals(Arrays.asList("acme/CartBean", "acme/OtherCart"), remote.getEJBJNDINames("com.acme.Cart"));
  }

  @Test
  public void ejbJNDINamesOfABeanReadInterfaceFirst() throws Exception {
    assertEquals(Arrays.asList("acme/CartBean"), remote.getEJBJNDINames("com.acme.Cart", "CartBean"));
  }

  @Test
  public void messageDestinationJNDINames() throws Exception {
    assertEquals(Arrays.asList("queue/Orders"), remote.getMessageDestinationJNDINames("jms/Orders"));
  }

  @Test
  public void colocatedCallsGetCopies() throws Exception {
    // The one-element array lets the anonymous subclass record the list the servant returned, so
    // the test can compare it with the list the caller received.
    final List[] returned = new List[1];
    final RuntimeException thrown = new IllegalStateException("no destination");
    RemoteJNDIResolverServer servant = new RemoteJNDIResolverServer(BINDINGS) {
      public List getEJBJNDINames(String interfaceName, String beanName) {
        return returned[0] = super.getEJBJNDINames(interfaceName, beanName);
      }
      public List getMessageDestinationJNDINames(String messageDestinationName) {
        throw thrown;
      }
    };
    EZBRemoteJNDIResolver local = narrow(serverOrb, servant.export(serverOrb));
    assertTrue(Util.isLocal((javax.rmi.CORBA.Stub) local));
    List names = local.getEJBJNDINames("com.acme.Cart", "OtherCart");
    assertEquals(Arrays.asList("acme/OtherCart"), names);
    // Even a co-located call hands back a copy of the result and of the thrown exception: the
    // contents are equal, but the instances differ from the servant's own.
    assertNotSame(returned[0], names);
    try {
      local.getMessageDestinationJNDINames("jms/Orders");
      fail("the servant throws");
    } catch (IllegalStateException copy) {
      assertEquals(thrown.getMessage(), copy.getMessage());
      assertNotSame(thrown, copy);
    }
  }

  @Test
  public void callToAnUnexportedServantThrowsNoSuchObject() throws Exception {
    RemoteJNDIResolverServer servant = new RemoteJNDIResolverServer(BINDINGS);
    EZBRemoteJNDIResolver gone = narrow(clientOrb, servant.export(serverOrb));
    // Once the servant is unexported, the reference held in clientOrb points at nothing, and the
    // call must fail with NoSuchObjectException.
    Util.unexportObject(servant);
    try {
      gone.getMessageDestinationJNDINames("jms/Orders");
      fail("the servant is unexported");
    } catch (NoSuchObjectException expected) {
    }
  }
}
