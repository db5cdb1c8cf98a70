package com.wh.yuyabo;

import com.wh.yuyabo.stub.backend.BackendServer;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

import org.junit.rules.ExternalResource;

import unnamed.ApiServiceFactory;
import unnamed.CenterSessionManager;
import unnamed.LockedSessionCache;
import unnamed.NetworkConfig;
import unnamed.SessionNetworkProvider;
import unnamed.SessionStore;
import unnamed.TenantSessionManager;
import unnamed.TokenApi;

/**
 * Test support: the backend stand-in on a loopback port for one test, with the program's API layer pointed at it;
 * afterwards a login made against it is dropped (another backend would not know its tokens) and the API layer and
 * token store the application installed (if any) are put back.
 */
public final class BackendRule extends ExternalResource {
    private final int port;
    private BackendServer backend;
    private NetworkConfig config;
    private Object programFactory;
    private SessionStore programStore;

    /** On a free port. */
    public BackendRule() {
        this(0);
    }

    /** On the given port (the one a fixed setting such as the IoT base URL names). */
    public BackendRule(int port) {
        this.port = port;
    }

    @Override
    protected void before() throws Throwable {
        backend = BackendServer.start(port);
        programFactory = ApiServiceFactory.factory.get();
        programStore = CenterSessionManager.INSTANCE.getTokenStore();
        config = new NetworkConfig(backend.baseUrl());
        ApiServiceFactory.install(config);
    }

    /** The center and tenant sessions as the network init stage sets them up, against this backend (for tests that skip the start). */
    public void initCenterSession(Context app) {
        CenterSessionManager.INSTANCE.setAppContext(app);
        CenterSessionManager.INSTANCE.setTokenStore(new SessionStore(app));
        CenterSessionManager.INSTANCE.setNetworkFactory(new SessionNetworkProvider(config, config));
        TenantSessionManager.INSTANCE.setAuthNetworkFactory(() -> (TokenApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(TokenApi.class)));
        TenantSessionManager.INSTANCE.setRefreshNetworkFactory(() -> (TokenApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(TokenApi.class)));
    }

    @Override
    protected void after() {
        dropLogin();
        CenterSessionManager.INSTANCE.setTokenStore(programStore);
        ApiServiceFactory.factory.set(programFactory);
        backend.stop();
    }

    /** Drops a login made against a backend that goes (another backend would not know its tokens). */
    public static void dropLogin() {
        if (CenterSessionManager.INSTANCE.getTokenStore() != null) {
            CenterSessionManager.persistSession(null, CenterSessionManager.sessionVersion.get());
            LockedSessionCache.INSTANCE.replaceCurrent(null);
        }
    }

    public BackendServer server() {
        return backend;
    }
}
