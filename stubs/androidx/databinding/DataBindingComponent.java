// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is an AAR that
// no registry here serves). The app passes none; the type only appears in binding constructors.
package androidx.databinding;

public interface DataBindingComponent {
}
