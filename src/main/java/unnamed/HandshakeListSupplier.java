package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final class HandshakeListSupplier implements Function0 {
    public final int kind;
    public final List items;

    public HandshakeListSupplier(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        List list = this.items;
        // Kinds 0 and 1 are a handshake's certificate lists (Handshake.Companion's suppliers), handed
        // out as they are. Any other kind wraps it in ListPagingSource.
        switch (kind) {
            case 0:
                return list;
            case 1:
                return list;
            default:
                return new ListPagingSource(list);
        }
    }
}
