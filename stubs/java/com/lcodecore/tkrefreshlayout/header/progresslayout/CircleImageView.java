// Stand-in for TwinklingRefreshLayout's CircleImageView (com.lcodecore.tkrefreshlayout): the project only tests
// image views against this type.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
    }
}
