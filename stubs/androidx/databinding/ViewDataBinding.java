// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served here).
package androidx.databinding;

public abstract class ViewDataBinding {
}
