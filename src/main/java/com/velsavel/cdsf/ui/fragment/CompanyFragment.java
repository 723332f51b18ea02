/*
 * Provides a company registration form that collects text fields, a unit type and a two-level
 * region choice, lets the user attach a certificate photo, and submits everything as one encrypted
 * JSON string. In the photo flow, onClick on img opens a chooser, and onActivityResult turns the
 * camera, gallery or crop result into a File. upImage then uploads that File and stores the
 * returned certificatepath in imageUrl. The two OptionsPickerView instances write mold, province
 * and city through their listeners. commit validates the fields in a fixed order, posts the JSON
 * to companyRegist, and opens LoginActivity when the errorcode is "0".
 */
package com.velsavel.cdsf.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.address.RegionCodes;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.RegistPhotoResult;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.utils.BitmapBytesUtils;
import com.velsavel.cdsf.utils.BitmapSaver;
import com.velsavel.cdsf.utils.ByteArrayFileWriter;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.DataEncryptor;
import com.velsavel.cdsf.utils.FileUtils;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One listener serves the photo, unit type, region and submit views, and onClick dispatches on the
 * view id.
 */
public class CompanyFragment extends Fragment implements View.OnClickListener {

	@Bind(R.id.company_username)
	EditText companyUsername;
	@Bind(R.id.company_password)
	EditText companyPassword;
	@Bind(R.id.company_unit_name)
	EditText companyUnitName;
	@Bind(R.id.company_mail)
	EditText companyMail;
	@Bind(R.id.company_guide)
	EditText companyGuide;
	@Bind(R.id.company_guide_phone)
	EditText companyGuidePhone;
	@Bind(R.id.img)
	ImageView img;
	@Bind(R.id.company_mold)
	LinearLayout companyMold;
	@Bind(R.id.company_province)
	LinearLayout companyProvince;
	@Bind(R.id.company_coach_name)
	EditText companyCoachName;
	@Bind(R.id.company_coach_phone)
	EditText companyCoachPhone;
	@Bind(R.id.administrator_name)
	EditText administratorName;
	@Bind(R.id.administrator_phone)
	EditText administratorPhone;
	@Bind(R.id.company_commit)
	Button companyCommit;
	@Bind(R.id.company_mold_tv)
	TextView companyMoldTv;
	@Bind(R.id.company_province_tv)
	TextView companyProvinceTv;
	/**
	 * Holds the latest decoded photo and is overwritten by result codes 3 and 5.
	 */
	protected Bitmap bitmap;
	private SharedPreferences loginSp;

	/**
	 * pvOptions is the one-level unit type picker and pvOptions2 is the two-level province/city
	 * picker. Both are created once per view in onCreateView.
	 */
	private OptionsPickerView pvOptions;
	private OptionsPickerView pvOptions2;

	/**
	 * 所选城市
	 */
	private String province = null;
	/**
	 * 所选区县
	 */
	private String city = null;

	/**
	 * 单位形式
	 */
	private String[] unitMold = {"学校", "俱乐部", "其他"};
	/**
	 * This default is sent as companyStyle when the user never confirms the unit type picker.
	 */
	private String mold = "其他";
	/**
	 * Holds the last image file handed to upImage, which the permission callback uploads again.
	 */
	private File file;
	/**
	 * Set only by a successful upload response. While it is null, JSONObject.put removes the
	 * certificate key, so the request carries no certificate.
	 */
	private String imageUrl;
	private CompanyFragment companyFragment;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		companyFragment = this;
		loginSp = getContext().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.fragment_company2, null);
		// Binding must happen before initEvent, which sets listeners on fields that ButterKnife
		// assigns here.
		ButterKnife.bind(this, view);

		pvOptions = new OptionsPickerView(getContext());
		pvOptions2 = new OptionsPickerView(getContext());
		initEvent();
		return view;
	}

	private void initEvent() {
		companyProvince.setOnClickListener(this);
		img.setOnClickListener(this);
		companyCommit.setOnClickListener(this);
		companyMold.setOnClickListener(this);
	}

	/**
	 * Only delegates to Fragment, so results for requests started here come back to this
	 * fragment's onActivityResult.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// When the first permission is granted, the stored file is uploaded. An empty
			// grantResults array, as from a cancelled request, is treated as a denial.
			case 123:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					upImage(file);
				} else {
					Toast.makeText(getContext(), "没有权限", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored, for example the user backing out of the
		// camera or crop screen.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Code 1: the camera image in CommonUtils.originPhotoFile goes to the cropper
				// through a Uri from FileUtils.getUriForFile.
				case 1:
					CommonUtils.cropImageRaw(this, FileUtils.getUriForFile(getActivity(), CommonUtils.originPhotoFile));
					break;
				// Code 2: the chosen image's Uri arrives in data and is passed on to cropAvatar.
				case 2:
					if (data != null) {
						CommonUtils.cropAvatar(this, data.getData());
					}
					break;
				// Code 3: the crop result carries the bitmap itself under the "data" extra. It is
				// saved as cdsf_zs.jpg in the pic folder of external storage and then uploaded.
				case 3:
					if (data != null) {
						Bundle extras = data.getExtras();
						bitmap = extras.getParcelable("data");
						String picDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "pic";
						try {
							file = BitmapSaver.saveBitmap(bitmap, picDir, "cdsf_zs.jpg");
							upImage(file);
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
						}
					}
					break;
				// Code 5: the cropper wrote to CommonUtils.cropPhotoFile. The uncropped original
				// is deleted first, then the cropped image is decoded, re-encoded to bytes,
				// written to a new file and uploaded. A failure anywhere in this chain shows a
				// single processing-failed toast.
				case 5:
					try {
						CommonUtils.originPhotoFile.delete();
						bitmap = BitmapFactory.decodeFile(CommonUtils.cropPhotoFile.getAbsolutePath());
						byte[] bytes = BitmapBytesUtils.toBytes(bitmap);
						file = ByteArrayFileWriter.writeToFile(bytes);
						upImage(file);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	}

	/**
	 * Does nothing for a null file. Otherwise it uploads a temporary copy as a single multipart
	 * part. Without waiting for the response, it shows a preview decoded from the original file,
	 * so the preview appears even if the upload later fails.
	 */
	private void upImage(File file) {
		if (file != null) {
			File copiedFile = ByteArrayFileWriter.copyToTempFile(file);
			RequestBody imgRequest = RequestBody.create(MediaType.parse("image/png"), copiedFile);
			Map<String, RequestBody> map = new HashMap<>();
			// the part name also carries the multipart file name
			map.put("upload\"; filename=\"certificatepath.png", imgRequest);
			// subscribeOn runs the request on the IO scheduler and observeOn delivers the
			// callbacks on the main thread. The toast and the imageUrl write therefore happen on
			// the UI thread.
			CDSFApplication.httpService.upImage(map).observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Observer() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNext(Object o) {
							handlePhotoResult((RegistPhotoResult) o);
						}

						// Keeps only certificatepath, which commit later sends as certificate.
						public void handlePhotoResult(RegistPhotoResult photoResult) {
							imageUrl = photoResult.certificatepath;
						}
					});
			Bitmap bitmap = ByteArrayFileWriter.decodeBitmapFromPath(file.getAbsolutePath());
			img.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields through the generated ViewBinder, so callbacks that arrive
		// afterwards find them null.
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img:
				CommonUtils.showPhotoChooser(getActivity(), this);
				break;
			// Each open builds a fresh list from unitMold and stores it in the shared
			// options1Items field, which the listener reads at selection time. setSelectOptions(1)
			// starts the wheel on the second entry. Picking index 0 sets mold to "学校".
			case R.id.company_mold:
				final ArrayList<String> items1 = new ArrayList<>();
				for (String item : unitMold) {
					items1.add(item);
				}
				options1Items = items1;
				pvOptions.setPicker(options1Items);//一级选择器
				pvOptions.setCyclic(false, false, false);
				pvOptions.setSelectOptions(1);
				pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3) {
						//返回的分别是三个级别的选中位置
						mold = options1Items.get(options1);
						// Skips the label update when unbind has already cleared the view fields.
						if (companyMoldTv != null) {
							companyMoldTv.setText(options1Items.get(options1));
						}
					}
				});
				pvOptions.show();
				break;
			case R.id.company_province:
				getProvinceName();
				break;
			case R.id.company_commit:
				commit();
				break;
		}
	}

	/**
	 * The checks run top to bottom, only the first failing rule shows a toast, and nothing is sent
	 * until every rule passes. For example, username "ab" fails the 3-20 length rule while "abc_1"
	 * passes. The coach and administrator fields are optional but are validated when non-empty.
	 */
	private void commit() {
		String username = companyUsername.getText().toString().trim();
		String password = companyPassword.getText().toString().trim();
		String unitname = companyUnitName.getText().toString().trim();
		String unitmail = companyMail.getText().toString().trim();
		String leader = companyGuide.getText().toString().trim();
		String leaderphone = companyGuidePhone.getText().toString().trim();
		String coach = companyCoachName.getText().toString().trim();
		String coachphone = companyCoachPhone.getText().toString().trim();
		String admins = administratorName.getText().toString().trim();
		String adminsphone = administratorPhone.getText().toString().trim();
		if (username.length() == 0) {
			Toast.makeText(getContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
		} else if (!username.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{3,20}$")) {
			Toast.makeText(getContext(), "用户名3-20个汉字、数字、字母的组合", Toast.LENGTH_SHORT).show();
		} else if (password.length() == 0) {
			Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!password.matches("^[a-zA-Z0-9]{6,20}$")) {
			Toast.makeText(getContext(), "密码6-20个数字、字母的组合", Toast.LENGTH_SHORT).show();
		} else if (unitname.length() == 0) {
			Toast.makeText(getContext(), "单位名称不能为空", Toast.LENGTH_SHORT).show();
		} else if (!unitname.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{3,20}$")) {
			Toast.makeText(getContext(), "单位名称3-20个字符", Toast.LENGTH_SHORT).show();
		} else if (unitmail.length() == 0) {
			Toast.makeText(getContext(), "邮箱不能为空", Toast.LENGTH_SHORT).show();
		} else if (!unitmail.matches("^[a-zA-Z0-9._%+-]{1,30}@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
			Toast.makeText(getContext(), "邮箱格式不正确", Toast.LENGTH_SHORT).show();
		} else if (leader.length() == 0) {
			Toast.makeText(getContext(), "领队姓名不能为空", Toast.LENGTH_SHORT).show();
		} else if (leader.length() > 0 && !leader.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,8}$")) {
			Toast.makeText(getContext(), "领队姓名格式不正确", Toast.LENGTH_SHORT).show();
		} else if (leaderphone.length() == 0) {
			Toast.makeText(getContext(), "领队手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (!leaderphone.matches("^1\\d{10}$")) {
			Toast.makeText(getContext(), "领队手机号格式不正确", Toast.LENGTH_SHORT).show();
		} else if (city == null || province == null) {
			Toast.makeText(getContext(), "省份市区不能为空", Toast.LENGTH_SHORT).show();
		} else if (coach.length() > 0 && !coach.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,8}$")) {
			Toast.makeText(getContext(), "教练姓名格式不正确", Toast.LENGTH_SHORT).show();
		} else if (coachphone.length() > 0 && !coachphone.matches("^1\\d{10}$")) {
			Toast.makeText(getContext(), "教练手机号格式不正确", Toast.LENGTH_SHORT).show();
		} else if (admins.length() > 0 && !admins.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,8}$")) {
			Toast.makeText(getContext(), "管理员姓名格式不正确", Toast.LENGTH_SHORT).show();
		} else if (adminsphone.length() > 0 && !adminsphone.matches("^1\\d{10}$")) {
			Toast.makeText(getContext(), "管理员手机号格式不正确", Toast.LENGTH_SHORT).show();
		} else {
			// province goes out under the key city and city under county. style is always "2" in
			// this form.
			JSONObject js = new JSONObject();
			String encrypt = null;
			try {
				js.put("userName", username);
				js.put("password", password);
				js.put("realName", unitname);
				js.put("email", unitmail);
				js.put("leader", leader);
				js.put("leaderPhone", leaderphone);
				js.put("style", "2");
				js.put("companyStyle", mold);
				js.put("city", province);
				js.put("county", city);
				js.put("certificate", imageUrl);
				js.put("coach", coach);
				js.put("coachPhone", coachphone);
				js.put("admins", admins);
				js.put("adminsPhone", adminsphone);
				// If any step here throws, the exception is printed and encrypt keeps its null
				// value.
				encrypt = DataEncryptor.encrypt(js.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			CDSFApplication.httpService.companyRegist(encrypt).observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io()).subscribe(new Observer() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(Object o) {
					handleRegistResult((CompanyRegistBean) o);
				}

				public void handleRegistResult(CompanyRegistBean personalRegistBean) {
					Gson gson = new Gson();
					// Only errorcode "0" counts as success, and any other code shows the bean's
					// string as the message.
					if (personalRegistBean.getErrorcode().equals("0")) {
						IntentHelper.startActivity(getContext(), LoginActivity.class);
						Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getContext(), personalRegistBean.getBeanString(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}


	/**
	 * options1Items is shared: the unit type and region pickers each replace it before showing,
	 * and their listeners read it at selection time. options2Items holds one city list per
	 * province index, in the same order as options1Items.
	 */
	private ArrayList<String> options1Items;
	private ArrayList<ArrayList<String>> options2Items;

	/**
	 * Rebuilds both lists from RegionCodes on every open. Choosing province index p and city index
	 * c stores options1Items[p] in province and options2Items[p][c] in city, then shows the two
	 * joined by two spaces.
	 */
	private void getProvinceName() {

		RegionCodes regionCodes = new RegionCodes();
		options1Items = regionCodes.listProvinces();
		options2Items = regionCodes.listCitiesByProvince();

		pvOptions2.setPicker(options1Items, options2Items, true);//二级选择器
		//设置是否循环滚动
		pvOptions2.setCyclic(false, false, false);
		// Starts both wheels on their second entries.
		pvOptions2.setSelectOptions(1, 1);
		pvOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				//返回的分别是三个级别的选中位置
				province = options1Items.get(options1);
				city = options2Items.get(options1).get(option2);
				if (companyProvinceTv != null) {
					companyProvinceTv.setText(options1Items.get(options1) + "  " + options2Items.get(options1).get(option2));
				}
			}
		});
		pvOptions2.show();
	}


	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}


}
