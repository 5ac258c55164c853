package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of every screen of the app; the stark base inflates the binding, shows the progress dialog
 * and routes clicks to onClickCallback and onItemClickCallback.
 */
public abstract class BaseAc<V extends ViewDataBinding> extends BaseNoModelActivity<V> {
}
