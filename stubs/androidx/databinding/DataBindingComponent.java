// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime is
// not on Maven Central); written from what the app's generated binding classes call.
package androidx.databinding;

/**
 * The binding component a build normally generates: one getter per instance binding adapter. The app
 * has only static binding adapters, so the interface has no members.
 */
public interface DataBindingComponent {
}
