// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): base of the pull-down headers.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
