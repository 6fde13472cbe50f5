package org.ow2.easybeans.resolver.api;

/**
 * Remote interface of the JNDI resolver. It gives the JNDI names under which EJBs and message
 * destinations are bound.
 */
public interface EZBRemoteJNDIResolver extends java.rmi.Remote {

  // The JNDI names of every EJB bound for the given interface
  java.util.List getEJBJNDINames(java.lang.String interfaceName) throws java.rmi.RemoteException;

  // The JNDI names of the EJBs bound for the given interface and bean
  java.util.List getEJBJNDINames(java.lang.String interfaceName, java.lang.String beanName) throws java.rmi.RemoteException;

  // The JNDI names of the given message destination
  java.util.List getMessageDestinationJNDINames(java.lang.String messageDestinationName) throws java.rmi.RemoteException;
}
