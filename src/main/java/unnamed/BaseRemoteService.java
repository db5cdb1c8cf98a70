package unnamed;

/** The binder base of the AIDL stubs (a ServiceStub). */
public abstract class BaseRemoteService extends ServiceStub {
}
