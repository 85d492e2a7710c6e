package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.common.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by viewBinding(XBinding::bind)`: the fragment's view binding, made on first read
 * from its view through FragmentViewBindingDelegate and kept until the view is destroyed; null
 * while the fragment has no view.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T?> {
    val delegate = FragmentViewBindingDelegate(this, viewBinder)
    return ReadOnlyProperty { thisRef, property: KProperty<*> ->
        @Suppress("UNCHECKED_CAST")
        delegate.getValue(thisRef, property) as T?
    }
}
