package text.xujiajian.asus.com.yihushopping;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.concurrent.Callable;

import text.xujiajian.asus.com.yihushopping.fragment.home_fragment_haitao_modoule.Home_Fragment_HaiTao_First;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SeaAmoyJobTest extends RunsApp {

    @Test
    public void homeListsTheLots() throws Exception {
        MainActivity main = open(MainActivity.class);
        settle();
        click(main, R.id.yihuhaitao);
        final Activity first = follow(main);
        await("lots", new Callable<Boolean>() {
            public Boolean call() {
                return texts(first).contains("清 青花缠枝莲纹梅瓶");
            }
        });
        System.out.println("TEXTS\n" + texts(first));
    }
}
