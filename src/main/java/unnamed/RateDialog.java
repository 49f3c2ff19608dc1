/*
 * Dialog asking the user to rate the app: the later button just closes it, while the rate button
 * opens the store page and then closes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bralato.photo.pencilsketch.R;

public class RateDialog extends BaseDialog{
    public RateDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate, null, false);
		view.findViewById(R.id.btn_later).setOnClickListener(new RateLaterListener(this));
		view.findViewById(R.id.btn_rate).setOnClickListener(new RateNowListener(this));
        return view;
    }

}
