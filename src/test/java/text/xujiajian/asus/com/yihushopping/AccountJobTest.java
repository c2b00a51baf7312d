/*
 * Drives the Mine tab and the account screens under Robolectric. The tests type into fields,
 * click, and wait for toasts or text, then check both what each screen shows and what the shared
 * state holds for user 1. Most tests log in first; the phone test runs without logging in. toast()
 * read straight after a click checks a refusal shown without waiting, while awaitToast waits for
 * one that appears later. The two helpers at the bottom open the Mine tab and fill the four
 * address fields in one fixed order.
 */
package text.xujiajian.asus.com.yihushopping;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.State;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.EmailFinish;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ChuJia_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_GeRen_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_HaiTao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Setting_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ShouQuan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Wallet_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_YuYue_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhanNeiXin_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_ZhangHao_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.Mine_Fragment_Zhangdan_Activity;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.AddressTable;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDataPassword;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.MineFragment_geRen_upDataPhone;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.Phone_YanZheng;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_fragment_geren_moudle.UpdateAddress;
import text.xujiajian.asus.com.yihushopping.fragment.mine_fragment_moudle.mine_shimingrenzheng_moudle.Mine_Fragment_Addaddress_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, personal details, real name and addresses. */
public class AccountJobTest extends RunsApp {

    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = mineTab();
        // Compares the header name with user 1's stored name, so this checks that the tab shows
        // the logged-in account's data.
        assertEquals(state.userById(1).userName, ((TextView) main.findViewById(R.id.geren_Name)).getText().toString());
        // Pairs of row id and the activity it should open. The loop reads them two at a time, so
        // every entry needs both halves, or the casts below throw ClassCastException.
        Object[] entries = {R.id.mine_geren_rl, Mine_Fragment_GeRen_Activity.class, R.id.mine_zhanghao_rl, Mine_Fragment_ZhangHao_Activity.class,
                R.id.mine_chujia_rl, Mine_Fragment_ChuJia_Activity.class, R.id.mine_yuyue_rl, Mine_Fragment_YuYue_Activity.class,
                R.id.mine_shouquan_rl, Mine_Fragment_ShouQuan_Activity.class, R.id.zhanneixin_rl, Mine_Fragment_ZhanNeiXin_Activity.class,
                R.id.mine_zhangdan_rl, Mine_Fragment_Zhangdan_Activity.class, R.id.wallet_rl, Mine_Fragment_Wallet_Activity.class,
                R.id.haitao_rl, Mine_Fragment_HaiTao_Activity.class, R.id.mine_fragment_setting, Mine_Fragment_Setting_Activity.class};
        for (int k = 0; k < entries.length; k += 2) {
            click(main, (Integer) entries[k]);
            assertOpened(main, (Class<?>) entries[k + 1]);
        }
    }

    /** The camera's photo stands in for the device's: the app saves it and uploads it as the new head image. */
    @Test
    public void photoTakenForTheAvatarIsUploaded() throws Exception {
        // Granted first so that tapping take-photo starts the camera intent directly; the test
        // expects nothing in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        click(main, R.id.mine_fragment_touxiang);
        // The avatar click opens a popup, and take_photo_rl is its camera choice.
        popup().getContentView().findViewById(R.id.take_photo_rl).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Returns a 4x4 bitmap in the data extra, which is how a capture without an output file
        // hands back its thumbnail.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // Polls until the image loader's memory cache holds a key that starts with the server
        // base, a slash and user 1's new headImage. startsWith is used because the key can carry
        // more after the URL. A still-null headImage keeps the answer false.
        await("the new head image shown", new Callable<Boolean>() {
            public Boolean call() {
                String head = state.userById(1).headImage;
                for (String shown : ImageLoader.getInstance().getMemoryCache().keys())
                    if (head != null && shown.startsWith(server.base() + "/" + head)) return true;
                return false;
            }
        });
    }

    @Test
    public void newUserNameAndEmailShowOnTheNextLoad() throws Exception {
        logIn();
        Activity details = open(Mine_Fragment_GeRen_Activity.class);
        // The details page shows the stored email shortened with an ellipsis; waiting for that
        // text confirms the first load finished before anything is changed.
        awaitText(details, "zhangsan@examp...");
        Activity name = next(details, R.id.mine_fragment_updateusername);
        // The name, email and phone screens all use the mine_fragment_oldpassword id for their
        // single input field.
        type(name, R.id.mine_fragment_oldpassword, "zhangsan");
        click(name, R.id.mine_fragment_check_name);
        // zhangsan is taken, so the check gives both a toast and an inline message and leaves the
        // screen open. The retry with zhangsan2 succeeds and closes it.
        awaitToast("名称已使用");
        assertTrue(texts(name).contains("该用户名已被使用"));
        type(name, R.id.mine_fragment_oldpassword, "zhangsan2");
        click(name, R.id.mine_fragment_check_name);
        awaitToast("修改成功");
        assertTrue(name.isFinishing());

        Activity email = next(details, R.id.mine_fragment_updateemail);
        type(email, R.id.mine_fragment_oldpassword, "zs@example.cn");
        // The screen that follows the email screen must be EmailFinish, and it quotes the address
        // after a comma.
        Activity sent = next(email, R.id.email_true);
        assertTrue(sent instanceof EmailFinish);
        assertTrue(texts(sent).contains("验证邮件已经发送至,zs@example.cn"));
        // Both changes are already in state here, before any link in the email is followed.
        assertEquals("zhangsan2", state.userById(1).userName);
        assertEquals("zs@example.cn", state.userById(1).email);
        // A fresh details screen must load the new values. The trailing newline makes the email
        // match end where its field ends, not at a prefix.
        Activity again = open(Mine_Fragment_GeRen_Activity.class);
        awaitText(again, "zs@example.cn\n");
        assertTrue(texts(again).contains("zhangsan2\n"));
    }

    @Test
    public void passwordChangeChecksTheOldOne() throws Exception {
        logIn();
        Activity pwd = open(MineFragment_geRen_upDataPassword.class);
        type(pwd, R.id.mine_fragment_oldpassword, "123456");
        type(pwd, R.id.new_password, "abc999");
        type(pwd, R.id.new_password_again, "abc998");
        click(pwd, R.id.onnext);
        assertEquals("两次密码不一致", toast());
        // A wrong old password with matching new ones is refused after a wait, and the stored
        // password stays 123456.
        type(pwd, R.id.mine_fragment_oldpassword, "654321");
        type(pwd, R.id.new_password_again, "abc999");
        click(pwd, R.id.onnext);
        awaitToast("原密码验证失败");
        assertEquals("123456", state.userById(1).password);
        // Only the old password is retyped; new_password still holds abc999 from the first
        // attempt, so the pair now matches.
        type(pwd, R.id.mine_fragment_oldpassword, "123456");
        click(pwd, R.id.onnext);
        awaitToast("修改成功");
        assertEquals("abc999", state.userById(1).password);
        assertTrue(pwd.isFinishing());
    }

    /** These screens send no api_key, so the server cannot tie the checked number to the user. */
    @Test
    public void newPhoneGetsACodeThatIsChecked() throws Exception {
        Activity phone = open(MineFragment_geRen_upDataPhone.class);
        click(phone, R.id.getyanzheng);
        // An empty number is refused straight away.
        assertEquals("手机号不能为空", toast());
        type(phone, R.id.mine_fragment_oldpassword, "13800138000");
        click(phone, R.id.getyanzheng);
        // A number already registered gets an inline message, and no code is issued for it.
        awaitText(phone, "该手机号已被注册");
        assertTrue(state.mobileCodes.isEmpty());
        type(phone, R.id.mine_fragment_oldpassword, "13900002222");
        // A free number moves on to Phone_YanZheng, which names the number the code went to.
        Activity code = next(phone, R.id.getyanzheng);
        assertTrue(code instanceof Phone_YanZheng);
        assertTrue(texts(code).contains("已向13900002222发送验证码"));
        // Prefixing x gives a code that cannot equal the issued one, so the check fails and the
        // number is not marked as checked.
        type(code, R.id.qingshuruyanzheng, "x" + state.mobileCodes.get("13900002222"));
        click(code, R.id.onnext);
        awaitText(code, "验证码错误");
        assertFalse(state.checkedMobiles.contains("13900002222"));
        // The exact issued code passes: the number joins checkedMobiles and the screen closes.
        type(code, R.id.qingshuruyanzheng, state.mobileCodes.get("13900002222"));
        click(code, R.id.onnext);
        awaitToast("验证成功");
        assertTrue(state.checkedMobiles.contains("13900002222"));
        assertTrue(code.isFinishing());
    }

    @Test
    public void realNameIsCertifiedAndShownOnTheAccountPage() throws Exception {
        logIn();
        Activity account = open(Mine_Fragment_ZhangHao_Activity.class);
        // Before certification, the account page shows the not-completed text.
        awaitText(account, "尚未完善");
        Activity real = next(account, R.id.mine_shimingxinxi_btn);
        type(real, R.id.shiming_firstName, "张");
        type(real, R.id.shiming_lastName, "三");
        // A 17-character ID number is refused on the spot with a toast.
        type(real, R.id.shiming_number, "11010519491231002");
        type(real, R.id.shiming_bankCardNo, "6222020200112233445");
        click(real, R.id.shiming_btn);
        assertEquals("请检查您填写的身份证号", toast());
        // An 18-character number ending in Y gets past that first check, but certification fails
        // and no bank card is stored.
        type(real, R.id.shiming_number, "11010519491231002Y");
        click(real, R.id.shiming_btn);
        awaitToast("认证失败，请核对您的信息");
        assertNull(state.userById(1).bankCardNo);
        type(real, R.id.shiming_number, "110105194912310021");
        click(real, R.id.shiming_btn);
        awaitToast("认证成功");
        assertEquals("6222020200112233445", state.userById(1).bankCardNo);
        Activity again = open(Mine_Fragment_ZhangHao_Activity.class);
        awaitText(again, "已认证");
        // The reopened page shows masked values: the name keeps its first and last characters with
        // *** between, and the ID number keeps its first five and last four digits.
        assertTrue(texts(again).contains("张***三\n11010****0021\n6222020****3344\n"));
    }

    @Test
    public void addedChangedAndDeletedAddressesShowInTheLists() throws Exception {
        logIn();
        Activity account = open(Mine_Fragment_ZhangHao_Activity.class);
        // Waits for the existing address so the list has loaded before adding.
        awaitText(account, "北京市东城区东四十条 1 号");
        Activity add = next(account, R.id.mine_fragment_addaddress_btn);
        assertTrue(add instanceof Mine_Fragment_Addaddress_Activity);
        fill(add, "李四", "13900003333", "200000", "上海市黄浦区南京东路 100 号");
        click(add, R.id.address_treue_btn);
        awaitToast("添加成功");
        assertEquals(2, state.addresses.size());
        // The new address also shows on AddressTable opened with billId 1.
        awaitText(open(AddressTable.class, "billId", "1"), "上海市黄浦区南京东路 100 号");

        Activity list = open(Mine_Fragment_ZhangHao_Activity.class);
        awaitText(list, "李四\n13900003333\n上海市黄浦区南京东路 100 号");
        // Row 1 of the reopened list is the address just added, and its update link opens
        // UpdateAddress.
        Activity change = next(list, child(list, R.id.zhanghao_recycle, 1).findViewById(R.id.address_updata_tv));
        assertTrue(change instanceof UpdateAddress);
        fill(change, "李四", "13900004444", "200001", "上海市静安区南京西路 1 号");
        click(change, R.id.address_treue_btn);
        // The update screen closes when saved with no toast awaited, so its finishing is the
        // signal.
        awaitFinish(change);
        // The added address is second in state, matching its row position.
        State.Address a = state.addresses.get(1);
        assertEquals("13900004444 上海市静安区南京西路 1 号", a.mobile + " " + a.address);

        Activity after = open(Mine_Fragment_ZhangHao_Activity.class);
        awaitText(after, "李四\n13900004444\n上海市静安区南京西路 1 号");
        // Row 0 is the original address; deleting it must remove its text from the list and leave
        // one address in state.
        child(after, R.id.zhanghao_recycle, 0).findViewById(R.id.address_delete_tv).performClick();
        awaitToast("删除成功");
        awaitGone(after, "东四十条");
        assertEquals(1, state.addresses.size());
    }

    @Test
    public void addressWithoutNameOrPhoneIsRefused() throws Exception {
        logIn();
        Activity add = open(Mine_Fragment_Addaddress_Activity.class);
        fill(add, "", "13900003333", "200000", "上海市黄浦区南京东路 100 号");
        click(add, R.id.address_treue_btn);
        // An empty receiver name is refused at once.
        assertEquals("请填写收货人", toast());
        // UpdateAddress is opened with id 1 as an int extra, and an empty phone is refused the
        // same way.
        Activity change = open(UpdateAddress.class, "id", 1);
        fill(change, "张三", "", "100007", "东四十条 2 号");
        click(change, R.id.address_treue_btn);
        assertEquals("手机号不能为空", toast());
        // settle lets pending work finish, so the state checks would catch a late write; the
        // original address must be untouched.
        settle();
        assertEquals(1, state.addresses.size());
        assertEquals("东四十条 1 号", state.addresses.get(0).address);
    }

    /** Logs in and opens the Mine tab of the main screen once it shows the user's name. */
    private static MainActivity mineTab() throws Exception {
        logIn();
        final MainActivity main = open(MainActivity.class);
        // rb_mine switches the main screen to the Mine tab; the header name fills in later, hence
        // the wait.
        click(main, R.id.rb_mine);
        await("the user's name", new Callable<Boolean>() {
            public Boolean call() {
                TextView name = (TextView) main.findViewById(R.id.geren_Name);
                return name != null && name.getText().length() > 0;
            }
        });
        return main;
    }

    /**
     * person_Email receives the postcode. The add and update screens share these four ids, so one
     * helper fills both.
     */
    private static void fill(Activity screen, String name, String phone, String postcode, String address) {
        type(screen, R.id.person_Name, name);
        type(screen, R.id.person_Phone, phone);
        type(screen, R.id.person_Email, postcode);
        type(screen, R.id.editTexttrue, address);
    }
}
