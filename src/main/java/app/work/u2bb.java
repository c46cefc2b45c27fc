package app.work;

public class u2bb extends s3.u2bb {
    @Override
    public final void ʺ(Throwable throwable, Throwable throwable1) {
        label_0:
        {
            Integer i = u2ba.ʺ;
            // addSuppressed exists from API 19 on; an unknown (null) SDK counts as new enough.
            if (i != null && i < 19) {
                break label_0;
            }

            throwable.addSuppressed(throwable1);
            return;
        }

        super.ʺ(throwable, throwable1);
    }
}
