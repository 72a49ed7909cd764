package unnamed;

import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * Told when a popup built by {@link PopupBuilder} is shown (onShow) and dismissed (onDismiss).
 */
public interface PopupListener extends BasePopupView.Listener {
}
