/*
 * Proxies a remote JNDI name resolver over RMI-IIOP, so that callers get lists of names through
 * the resolver interface. Each public method first asks whether the target object lives in this
 * process. If it does not, the method marshals its String arguments into a request, sends it, and
 * unmarshals a List from the reply. If it does, the method calls the servant directly and copies
 * the result and any thrown Throwable through the ORB. The three static class fields are shared by
 * every method and filled on first use through loadClass.
 */
package org.ow2.easybeans.resolver.api;

import javax.rmi.CORBA.Util;

public class _EZBRemoteJNDIResolver_Stub 
  extends javax.rmi.CORBA.Stub
  implements org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver
{
    
  /**
   * Repository id returned by _ids, which the ORB uses to match this stub to the remote interface
   * type.
   */
  private static final String[] _type_ids = {
    "RMI:org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver:0000000000000000"
  };

  // Lazily resolved classes used for value marshalling and servant lookup
static     java.lang.Class stringClass = null;
static     java.lang.Class listClass = null;
static     java.lang.Class resolverClass = null;
  
  public String[] _ids ()
  {
    return _type_ids;
  }

  // Loads a class by name, reporting a missing class as an error
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      // Class.forName resolves the name through the class loader of this stub class.
      return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException cause) {
      // The checked exception becomes an Error that keeps only the message, so callers need not
      // declare ClassNotFoundException.
      throw new NoClassDefFoundError(cause.getMessage());
    }
  }

  /**
   * Single-argument overload; its operation name carries the parameter type, which keeps it
   * distinct from the two-argument overload below.
   */
  public java.util.List getEJBJNDINames (java.lang.String arg)  throws java.rmi.RemoteException
  {
    // Util.isLocal decides between ORB marshalling and direct servant invocation; both branches
    // return the same List type.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.OutputStream   out    = null;
        org.omg.CORBA_2_3.portable.InputStream    in     = null;
        try {
          // The true flag asks for a reply, which is required because a List result must be read
          // back.
          out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
            "getEJBJNDINames__CORBA_WStringValue",
            true
            );
          // The argument is written as a value of type String, and the ternary caches the Class on
          // first use.
          out.write_value(
            arg,
            (stringClass != null) 
                    ? stringClass
                    : (stringClass = loadClass("java.lang.String"))
            );
          in =
              (org.omg.CORBA_2_3.portable.InputStream)
              _invoke(out);
          java.util.List                  _result;
          // The reply value is read as a List and cast; its elements are not checked here.
          _result =
              (java.util.List)
              in.read_value(
                (listClass != null) 
                        ? listClass
                        : (listClass = loadClass("java.util.List"))
                );
              
          return _result;
        } catch(org.omg.CORBA.portable.ApplicationException cause) {
          in = (org.omg.CORBA_2_3.portable.InputStream) cause.getInputStream();
          // An application exception reply starts with its repository id; only that id is passed
          // on inside UnexpectedException.
          java.lang.String id = in.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException cause){
          // A remarshal request restarts the whole call by recursion, which runs the isLocal check
          // again.
          return getEJBJNDINames(arg);
        } finally {
          // Runs on success and on every exception, so the reply stream is handed back to the ORB
          // in each case.
          _releaseReply(in);
        }
      } catch(org.omg.CORBA.SystemException cause) {
        // Converts CORBA system failures such as communication errors into the RemoteException
        // family this method declares.
        throw javax.rmi.CORBA.Util.mapSystemException(cause);
      }
    } else {
        // Asks the ORB for a colocated servant that implements the resolver interface for this
        // operation.
        org.omg.CORBA.portable.ServantObject so = 
          super._servant_preinvoke(
         "getEJBJNDINames__CORBA_WStringValue",
            (resolverClass != null) ? resolverClass : (resolverClass = loadClass("org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver"))
            );
        // A null servant means the local shortcut is unavailable, so the call is retried from the
        // top and may take the remote branch.
        if (so == null) {
          return getEJBJNDINames(arg);
        }
        try {
          org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver servant =
              (org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver) so.servant;
          java.util.List                  _result;
          // The servant's result is copied through the ORB, so the caller does not share a mutable
          // List with the servant, as with a remote call.
          _result =
              (java.util.List)
              javax.rmi.CORBA.Util.copyObject(
                servant.getEJBJNDINames(arg),
                _orb()
                );
        return _result;

        } catch(Throwable cause) {
            // Any Throwable, including checked and runtime exceptions, is copied first and then
            // wrapped or rethrown by Util.wrapException.
            Throwable copy = (Throwable)Util.copyObject(cause, _orb());
            throw Util.wrapException(copy);
        } finally {
          // Pairs with _servant_preinvoke; it must run even when the servant throws.
          super._servant_postinvoke(so);
        }
    }
  }

  /**
   * Two-argument overload; it follows the same remote and local paths as the single-argument
   * version.
   */
  public java.util.List getEJBJNDINames (java.lang.String arg,java.lang.String arg0)  throws java.rmi.RemoteException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.OutputStream   out    = null;
        org.omg.CORBA_2_3.portable.InputStream    in     = null;
        try {
          // The operation name encodes both String parameters, so the server can tell this
          // overload from the one-argument form.
          out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
            "getEJBJNDINames__CORBA_WStringValue__CORBA_WStringValue",
            true
            );
          out.write_value(
            arg,
            (stringClass != null) 
                    ? stringClass
                    : (stringClass = loadClass("java.lang.String"))
            );
          // Arguments are written in declaration order, arg then arg0; the receiver reads them in
          // that same order.
          out.write_value(
            arg0,
            (stringClass != null) 
                    ? stringClass
                    : (stringClass = loadClass("java.lang.String"))
            );
          in =
              (org.omg.CORBA_2_3.portable.InputStream)
              _invoke(out);
          java.util.List                  _result;
          _result =
              (java.util.List)
              in.read_value(
                (listClass != null) 
                        ? listClass
                        : (listClass = loadClass("java.util.List"))
                );
              
          return _result;
        } catch(org.omg.CORBA.portable.ApplicationException cause) {
          in = (org.omg.CORBA_2_3.portable.InputStream) cause.getInputStream();
          java.lang.String id = in.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException cause){
          // The retry passes both arguments again, and the request is rebuilt from scratch.
          return getEJBJNDINames(arg,arg0);
        } finally {
          _releaseReply(in);
        }
      } catch(org.omg.CORBA.SystemException cause) {
        throw javax.rmi.CORBA.Util.mapSystemException(cause);
      }
    } else {
        // The operation name passed here must match the remote request name above for the same
        // overload.
        org.omg.CORBA.portable.ServantObject so = 
          super._servant_preinvoke(
         "getEJBJNDINames__CORBA_WStringValue__CORBA_WStringValue",
            (resolverClass != null) ? resolverClass : (resolverClass = loadClass("org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver"))
            );
        if (so == null) {
          return getEJBJNDINames(arg,arg0);
        }
        try {
          org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver servant =
              (org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver) so.servant;
          java.util.List                  _result;
          _result =
              (java.util.List)
              javax.rmi.CORBA.Util.copyObject(
                servant.getEJBJNDINames(arg,arg0),
                _orb()
                );
        return _result;

        } catch(Throwable cause) {
            Throwable copy = (Throwable)Util.copyObject(cause, _orb());
            throw Util.wrapException(copy);
        } finally {
          super._servant_postinvoke(so);
        }
    }
  }

  /**
   * This method is not overloaded, so its operation name is the plain method name with no type
   * suffix.
   */
  public java.util.List getMessageDestinationJNDINames (java.lang.String arg)  throws java.rmi.RemoteException
  {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.OutputStream   out    = null;
        org.omg.CORBA_2_3.portable.InputStream    in     = null;
        try {
          // Writes one String value and expects one List value back, like the single-argument
          // getEJBJNDINames.
          out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
            "getMessageDestinationJNDINames",
            true
            );
          out.write_value(
            arg,
            (stringClass != null) 
                    ? stringClass
                    : (stringClass = loadClass("java.lang.String"))
            );
          in =
              (org.omg.CORBA_2_3.portable.InputStream)
              _invoke(out);
          java.util.List                  _result;
          _result =
              (java.util.List)
              in.read_value(
                (listClass != null) 
                        ? listClass
                        : (listClass = loadClass("java.util.List"))
                );
              
          return _result;
        } catch(org.omg.CORBA.portable.ApplicationException cause) {
          in = (org.omg.CORBA_2_3.portable.InputStream) cause.getInputStream();
          java.lang.String id = in.read_string();
          throw new java.rmi.UnexpectedException(id);
        } catch(org.omg.CORBA.portable.RemarshalException cause){
          // Recursive retry after remarshal; each attempt builds a new request and reply stream.
          return getMessageDestinationJNDINames(arg);
        } finally {
          _releaseReply(in);
        }
      } catch(org.omg.CORBA.SystemException cause) {
        throw javax.rmi.CORBA.Util.mapSystemException(cause);
      }
    } else {
        // Uses the shared resolverClass cache, so whichever method runs first loads the interface
        // class for all three.
        org.omg.CORBA.portable.ServantObject so = 
          super._servant_preinvoke(
         "getMessageDestinationJNDINames",
            (resolverClass != null) ? resolverClass : (resolverClass = loadClass("org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver"))
            );
        if (so == null) {
          return getMessageDestinationJNDINames(arg);
        }
        try {
          org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver servant =
              (org.ow2.easybeans.resolver.api.EZBRemoteJNDIResolver) so.servant;
          java.util.List                  _result;
          // The result is copied through the ORB before it is returned, as on the other local
          // paths.
          _result =
              (java.util.List)
              javax.rmi.CORBA.Util.copyObject(
                servant.getMessageDestinationJNDINames(arg),
                _orb()
                );
        return _result;

        } catch(Throwable cause) {
            Throwable copy = (Throwable)Util.copyObject(cause, _orb());
            throw Util.wrapException(copy);
        } finally {
          // Releases the servant obtained in preinvoke after both normal and exceptional
          // completion.
          super._servant_postinvoke(so);
        }
    }
  }
} // class _EZBRemoteJNDIResolver_Stub
