package com.wh.yuyabo;

import com.wh.yuyabo.stub.backend.BackendServer;

import org.junit.rules.ExternalResource;

import unnamed.ApiServiceFactory;
import unnamed.NetworkConfig;

/**
 * Test support: the backend stand-in on a free loopback port for one test, with the program's API layer pointed at
 * it; afterwards the API layer the application installed (if any) is put back.
 */
public final class BackendRule extends ExternalResource {
    private final int port;
    private BackendServer backend;
    private Object programFactory;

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
        ApiServiceFactory.install(new NetworkConfig(backend.baseUrl()));
    }

    @Override
    protected void after() {
        ApiServiceFactory.factory.set(programFactory);
        backend.stop();
    }

    public BackendServer server() {
        return backend;
    }
}
