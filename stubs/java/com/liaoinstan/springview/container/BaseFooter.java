// Stand-in for liaoinstan's SpringView (com.liaoinstan.springview, not served here): base of the pull-up footers.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {
}
