package f1;

/** Stand-in for the ads SDK's full-screen content callback type; nothing here calls into it. */
public abstract class l_2 {
}
