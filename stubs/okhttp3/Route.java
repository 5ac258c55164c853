// Stand-in for OkHttp's Route (okhttp 4/5 on Maven Central is a Kotlin jar needing okio and a newer
// kotlin-stdlib; only the type is used, by app.ui.MultiTargetDispatcher.removeRoute): one way to a server.
package okhttp3;

public final class Route {
}
