/*
 * Shows a fixed privacy statement in a single text view. The layout from getLayoutId supplies the
 * view, ButterKnife binds it to the privacyContract field in onCreate, and initViews fills it with
 * one long hard-coded string. initViews dereferences the bound field, so it only works after
 * ButterKnife.bind has run; before that call privacyContract is still null.
 */
package com.dalsavia.lookingfor.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;

/**
 * Plugs into MBaseActivity by supplying a layout id and the initViews and initData hooks. It keeps
 * no state beyond the one bound view.
 */
public class PrivacyContractActivity extends MBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in this activity's content view, so it comes after
        // super.onCreate, where the layout is expected to be in place. If the layout has no
        // TextView with id privacy_contract, the bind throws rather than leaving the field null.
        ButterKnife.bind(this);
    }

    /**
     * Set by ButterKnife.bind in onCreate and null before that call. The view behind this id must
     * be a TextView, or the binding cannot assign it.
     */
    @BindView(R.id.privacy_contract)
    TextView privacyContract;

    @Override
    public int getLayoutId() {
        // This layout has to contain the privacy_contract view that the field above is bound to.
        return R.layout.activity_privacy_contract;
    }

    @Override
    protected void initViews() {
        // Every part of the statement is a string literal, so the + joins form one constant, and
        // each \n starts a new heading or paragraph. The text is not read from string resources,
        // so the same wording appears whatever the device language. Changing the statement means
        // editing this literal.
        privacyContract.setText("隐私保护声明\n" +
                "示例企业非常重视用户个人信息的保护。您在公司提供的“人口安全保障网”平台以及配套产品“Lookingfor”APP（下面均简称“我们”）的服务时，我们可能会收集和使用您的相关信息。我们希望通过本《隐私政策》向您说明，在使用我们平台提供的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的“人口安全保障网”平台服务息息相关，希望您仔细阅读。如您对本隐私权政策有任何疑问，您可以通过“人口安全保障网”平台及配套产品”Looking for “APP公布的联系方式与我们联系。如果您不同意本隐私权政策任何内容，您应立即停止使用“人口安全保障网”服务。当您使用“Lookingfor”APP提供的任一服务时，即表示您已同意我们按照本隐私权政策来合法使用和保护您的个人信息。\n" +
                "隐私权政策   \n" +
                "“Lookingfor”APP（下称“我们”）非常尊重用户个人信息的保护，在您使用“Lookingfor”APP提供的服务时，我们将按照本隐私权政策收集、使用及共享您的个人信息。本隐私权政策包含了我们收集、存储、使用、共享和保护您的个人信息的条款，我们希望通过本隐私权政策向您清晰地介绍我们对您个人信息的处理方式，因此我们建议您完整地阅读本隐私权政策，以帮助您了解维护自己隐私权的方式。如您对本隐私权政策有任何疑问，您可以通过“人口安全保障网或者Lookingfor”APP公布的联系方式与我们联系。如果您不同意本隐私权政策任何内容，您应立即停止使用“Lookingfor”APP服务。当您使用“Lookingfor”APP提供的任一服务时，即表示您已同意我们按照本隐私权政策来合法使用和保护您的个人信息。\n" +
                "一、适用范围\n" +
                "为用户提供更好、更优、更个性化的服务是“Lookingfor”APP坚持不懈的追求，也希望通过我们提供的服务可以更方便您的生活。本隐私权政策适用于“Lookingfor”APP提供的所有服务，您访问“人口安全保障网”网站及/或登陆相关客户端使用“Lookingfor”APP提供的服务，均适用本隐私权政策。\n" +
                "需要特别说明的是，本隐私权政策不适用于其他第三方向您提供的服务，例如“Lookingfor”APP上的第三方用户依托“Lookingfor”APP平台向您提供服务时，您向第三方用户或机构提供的个人信息不适用于本隐私权政策。\n" +
                "二、我们如何收集信息\n" +
                "我们收集信息是为了向您提供更好、更优、更个性化的服务，我们收集信息的方式如下：\n" +
                "1.您向我们提供的信息。\n" +
                "当您注册“Lookingfor”APP账户及您在使用“Lookingfor”APP提供的相关服务时填写及/或提交的信息，包括且不限于您与您孩子、其他监护人的姓名、性别、出生年月日、身份证号码、护照姓、护照名、护照号码、电话号码、电子邮箱、地址、微信、支付宝账号及相关附加信息（如您所在的省份和城市、邮政编码等）。\n" +
                "2.在您使用服务过程中收集的信息。\u00a0\n" +
                "为了提供并优化您需要的服务，我们会收集您使用服务的相关信息，这类信息包括：在您使用“Lookingfor”APP服务，或访问“人口安全保障网”平台网页时，“Lookingfor”APP自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；如您下载或使用“Lookingfor”APP或其关联公司客户端软件，或访问移动网页使用“Lookingfor”APP服务时，“Lookingfor”APP可能会读取与您位置和移动设备相关的信息，包括但不限于设备型号、设备识别码、操作系统、分辨率、电信运营商等。\n" +
                "除上述信息外，我们还可能为了提供服务及改进服务质量的合理需要而收集您的其他信息，包括您与我们的客户服务团队联系时您提供的相关信息，您参与问卷调查时向我们发送的问卷答复信息，以及您与“Lookingfor”APP的关联方、“Lookingfor”APP合作伙伴之间互动时我们收集的相关信息。与此同时，为提高您使用“Lookingfor”APP提供的服务的安全性，更准确地预防钓鱼网站欺诈和木马病毒，我们可能会通过了解一些您的网络使用习惯、您常用的软件信息等手段来判断您账户的风险，并可能会记录一些我们认为有风险的URL。\n" +
                "3.来自第三方的信息\n" +
                "为了给您提供更好、更优、更加个性化的服务，或共同为您提供服务，或为了预防互联网欺诈的目的，“Lookingfor”APP的关联方、合作伙伴会依据法律的规定或与您的约定或征得您同意的前提下，向“Lookingfor”APP分享您的个人信息。\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "a）您在使用“Lookingfor”APP提供的搜索服务时输入的关键字信息；\n" +
                "b）在您未选择“匿名评论”和/或“匿名提供线索”功能时，“Lookingfor”APP收集到的您在“Lookingfor”APP进行评论的有关数据；\n" +
                "c）信用评价、违反法律规定或违反“Lookingfor”APP规则行为及“Lookingfor”APP已对您采取的措施；\n" +
                "d) 应法律法规要求需公示的企业名称等相关工商注册信息以及自然人经营者的信息。\n" +
                "三、我们如何使用信息\n" +
                "因收集您的信息是为了向您提供服务及提升服务质量的目的，为了实现这一目的，我们会把您的信息用于下列用途：\n" +
                "1.向您提供您使用的各项服务，并维护、改进这些服务。\n" +
                "2.向您推荐您可能感兴趣的内容，包括但不限于向您发出产品和服务信息，或通过系统向您展示个性化的第三方推广信息，或者在征得您同意的情况下与“Lookingfor”APP的合作伙伴共享信息以便他们向您发送有关其产品和服务的信息。如您不希望接收上述信息，可通过相应的退订功能进行退订。\n" +
                "3.我们可能使用您的个人信息以预防、发现、调查欺诈、危害安全、非法或违反与我们或其关联方协议、政策或规则的行为，以保护您、其他我们用户，或我们或其关联方的合法权益。\n" +
                "4.我们可能会将来自某项服务的个人信息与来自其他服务的信息结合起来，用于为了给您提供更加个性化的服务使用，例如让您拥有更广泛的社交圈的需要而使用、共享或披露。\n" +
                "5.经您许可的其他用途。\n" +
                "四、我们如何共享信息\n" +
                "我们对您的信息承担保密义务，不会为满足第三方的营销目的而向其出售或出租您的任何信息，我们会在下列情况下才将您的信息与第三方共享：\n" +
                "1.事先获得您的同意或授权。\n" +
                "2.根据法律法规的规定或行政或司法机构的要求。\n" +
                "3.向“Lookingfor”APP的关联方分享您的个人信息。\n" +
                "4.向可信赖的合作伙伴提供您的个人信息，让他们根据我们的指示并遵循我们的隐私权政策以及其他任何相应的保密和安全措施来为我们处理这些信息。\n" +
                "5.如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷。\n" +
                "6.只有共享您的信息，才能提供您需要的服务，或处理您与他人的纠纷或争议。\n" +
                "7.如您出现违反中国有关法律、法规或者“Lookingfor”APP相关协议或相关规则的情况，需要向第三方披露。\n" +
                "8.为维护“Lookingfor”APP及其关联方或用户的合法权益。\n" +
                "五、信息存储\n" +
                "“Lookingfor”APP收集的有关您的信息和资料将保存在“Lookingfor”APP及（或）其关联公司的服务器上，“Lookingfor”APP收集信息和资料所在地并在该地被访问、存储和展示。\n" +
                "六、您的个人信息保护\n" +
                "为保障您的信息安全，我们努力采取各种合理的物理、电子和管理方面的安全措施来保护您的信息，使您的信息不会被泄漏、毁损或者丢失，包括但不限于SSL、信息加密存储、数据中心的访问控制。我们对可能接触到您的信息的员工或外包人员也采取了严格管理，包括但不限于根据岗位的不同采取不同的权限控制，与他们签署保密协议，监控他们的操作情况等措施。“Lookingfor”APP会按现有技术提供相应的安全措施来保护您的信息，提供合理的安全保障，“Lookingfor”APP将尽力做到使您的信息不被泄漏、毁损或丢失。\n" +
                "您的账户均有安全保护功能，请妥善保管您的账户及密码信息。“Lookingfor”APP将通过向其它服务器备份、对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您理解在信息网络上不存在“完善的安全措施”。\n" +
                "在使用“Lookingfor”APP服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是你的账户及密码发生泄露，请您立即联络“Lookingfor”APP客服，以便“Lookingfor”APP采取相应措施。\n" +
                "七、未成年人保护\n" +
                "我们重视未成年人的个人信息保护，如您为未成年人，建议您请您的监护人仔细阅读本隐私权政策，并在征得您的监护人同意的前提下使用我们的服务或向我们提供信息。\n" +
                "示例企业对该条款具有最终解释权。\n");
    }

    /**
     * The displayed text is a constant set in initViews, so there is nothing to load here.
     */
    @Override
    protected void initData() {

    }
}
