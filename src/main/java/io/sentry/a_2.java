/*
 * Passes both arguments to pd.c_2.U, then builds a jj.d_2 from the options, a jj.o_2 over the
 * options' logger, the transport gate and the request details.
 */
package io.sentry;

public final class a_2 implements f0_2 {
    @Override
    public jj.g_2 create(
            final y1_2 options,
            final s0_2 requestDetails) {
        pd.c_2.U(options, "options is required");
        pd.c_2.U(requestDetails, "requestDetails is required");

        return new jj.d_2(
                options,
                new jj.o_2(options.getLogger()),
                options.getTransportGate(),
                requestDetails);
    }
}
