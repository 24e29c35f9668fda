/*
 * Binder IPC contract with two no-argument calls, wakeUp and keepAlive. A service subclasses Stub
 * and implements both, and a client passes the IBinder it receives to Stub.asInterface. In the
 * same process that returns the Stub itself; otherwise it returns a Proxy. Proxy writes each call
 * into a Parcel headed by the descriptor token, and Stub.onTransact checks that token, dispatches
 * by transaction code and writes a no-exception reply. A process-wide default implementation, set
 * once through setDefaultImpl, runs locally when transact reports a call as unhandled.
 */
package tv.everest.codein;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DaemonAidl extends IInterface
{
    /** Default implementation for DaemonAidl. */
    public static class Default implements DaemonAidl
    {
        @Override public void wakeUp() throws RemoteException
        {
        }

        @Override public void keepAlive() throws RemoteException
        {
        }

        @Override public IBinder asBinder()
        {
            // Returns null because this implementation is not backed by any Binder; both of its
            // calls do nothing.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements DaemonAidl
    {
        /**
         * Ties both sides together: the stub registers under this string, and every incoming
         * call's interface token must equal it.
         */
        private static final String DESCRIPTOR = "tv.everest.codein.DaemonAidl";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering this object locally is what lets asInterface in the same process return
            // it directly instead of building a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an tv.everest.codein.DaemonAidl interface,
         * generating a proxy if needed.
         */
        public static DaemonAidl asInterface(IBinder obj)
        {
            // A null binder yields null rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface finds an object only if attachInterface registered one under the
            // same descriptor in this process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof DaemonAidl))) {
                return ((DaemonAidl)iin);
            }
            // Otherwise the binder lives in another process, so each call goes through a Proxy and
            // transact.
            return new DaemonAidl.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        /**
         * Runs for each incoming call and returns true when the code belongs to this interface.
         */
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // Answers the framework's interface query with the descriptor, without
                    // checking a token first.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_wakeUp:
                {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched client never reaches wakeUp.
                    data.enforceInterface(DESCRIPTOR);
                    this.wakeUp();
                    // Writes the success header that the Proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_keepAlive:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.keepAlive();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder, which returns false for codes it does not handle, so the
            // caller's transact returns false.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DaemonAidl
        {
            /**
             * Binder of the remote Stub; every call is sent through it.
             */
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override public IBinder asBinder()
            {
                return remote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override public void wakeUp() throws RemoteException
            {
                // Both parcels come from a pool and must be recycled, which the finally block does
                // even when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // This token is what enforceInterface checks on the receiving side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a synchronous call that blocks until the remote onTransact
                    // returns.
                    boolean _status = remote.transact(Stub.TRANSACTION_wakeUp, _data, _reply, 0);
                    // False means the remote side did not handle this code; the default
                    // implementation then runs locally, if one is set, and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().wakeUp();
                        return;
                    }
                    // Rethrows here any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void keepAlive() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as wakeUp, with the keepAlive code.
                    boolean _status = remote.transact(Stub.TRANSACTION_keepAlive, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().keepAlive();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy in the process and written only through Stub.setDefaultImpl.
             */
            public static DaemonAidl sDefaultImpl;
        }
        /**
         * Codes start at FIRST_CALL_TRANSACTION so they stay clear of framework codes; both sides
         * must agree on them.
         */
        static final int TRANSACTION_wakeUp = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_keepAlive = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Example: a first call with a non-null impl stores it and returns true, and a later call
         * with another impl returns false and changes nothing.
         */
        public static boolean setDefaultImpl(DaemonAidl impl) {
            // Only the first non-null implementation is kept.
            if (Stub.Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * May return null, in which case an unhandled transaction goes on to readException.
         */
        public static DaemonAidl getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void wakeUp() throws RemoteException;

    public void keepAlive() throws RemoteException;
}
