/*
 * Stand-in for the app's API server: the in-memory store behind ApiServer, seeded from
 * seed.json, and one handler per API method. Each handler computes its answer from the request
 * and the store; the identity header names the signed-in union.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimServer;
import com.tellatec.api.XiniuError;
import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.*;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.api.request.xntalk.*;
import com.tellatec.api.response.xntalk.*;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    static class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    String baseUrl = "";
    /** Added before every API answer (tests of the client's timeout). */
    public volatile long delayMillis;
    private final AtomicLong ids = new AtomicLong(50000);
    final Map<Long, Blob> blobs = new HashMap<>();
    final List<Union> unions;
    final Map<Long, String> passwords = new HashMap<>();
    final Map<Long, Long> identities = new HashMap<>();
    /** The verification codes sent, by mobile number (the SMS is written to the log). */
    public final Map<String, String> codes = new HashMap<>();
    final Map<Long, Long> scanLogins = new HashMap<>();
    final List<Tenant> tenants;
    public final List<User> users;
    final List<Organization> organizations;
    final List<Job> jobs;
    final List<Employee> employees;
    final List<ApplicationInstallBean> applications;
    final Map<String, List<Long>> homeApps = new HashMap<>();
    final List<Disk> disks;
    final List<Folder> folders;
    final List<FolderFile> files;
    final List<Flow> flows;
    final List<FlowStep> steps;
    final List<CommentInfo> comments;
    final List<Legalentity> legalEntities;
    final Map<Long, List<String>> knownLegalNames = new HashMap<>();
    final List<Follow> follows;
    public final JSONObject version;

    Store() {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        unions = list(seed, "unions", Union.class);
        for (Map.Entry<String, Object> e : seed.getJSONObject("passwords").entrySet()) {
            passwords.put(Long.valueOf(e.getKey()), md5(String.valueOf(e.getValue())));
        }
        tenants = list(seed, "tenants", Tenant.class);
        users = list(seed, "users", User.class);
        organizations = list(seed, "organizations", Organization.class);
        jobs = list(seed, "jobs", Job.class);
        employees = list(seed, "employees", Employee.class);
        applications = list(seed, "applications", ApplicationInstallBean.class);
        for (Map.Entry<String, Object> e : seed.getJSONObject("homeApps").entrySet()) {
            homeApps.put(e.getKey(), new ArrayList<>(JSON.parseArray(JSON.toJSONString(e.getValue()), Long.class)));
        }
        disks = list(seed, "disks", Disk.class);
        folders = list(seed, "folders", Folder.class);
        files = list(seed, "files", FolderFile.class);
        flows = list(seed, "flows", Flow.class);
        steps = list(seed, "steps", FlowStep.class);
        comments = list(seed, "comments", CommentInfo.class);
        legalEntities = list(seed, "legalEntities", Legalentity.class);
        for (Map.Entry<String, Object> e : seed.getJSONObject("knownLegalNames").entrySet()) {
            knownLegalNames.put(Long.valueOf(e.getKey()), JSON.parseArray(JSON.toJSONString(e.getValue()), String.class));
        }
        follows = list(seed, "follows", Follow.class);
        version = seed.getJSONObject("version");
        Date now = new Date();
        flows.forEach(f -> f.setSubmitTime(now));
        steps.forEach(s -> s.setBeginTime(now));
        comments.forEach(c -> c.setPostTime(now));
        folders.forEach(f -> f.setCreationTime(now));
        disks.forEach(d -> d.setCreationTime(now));
        files.forEach(f -> f.setCreationTime(now));
        for (Union u : unions) {
            NimServer.registerUser(String.valueOf(u.getId()), u.getNickName());
        }
        // Each tenant sends its application messages from an IM account of its own id.
        for (Tenant t : tenants) {
            NimServer.registerUser(String.valueOf(t.getId()), t.getNameAlt() != null ? t.getNameAlt() : t.getName());
        }
    }

    private static <T> List<T> list(JSONObject seed, String key, Class<T> type) {
        return new ArrayList<>(JSON.parseArray(seed.getJSONArray(key).toJSONString(), type));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the handler of an API method; null when there is none. */
    synchronized Object call(String method, String body, Long identityId) throws Exception {
        String name = Character.toLowerCase(method.charAt(0)) + method.substring(1);
        for (Method m : getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 2) {
                Object request = JSON.parseObject(body, m.getParameterTypes()[0]);
                Long me = identityId == null ? null : identities.get(identityId);
                return m.invoke(this, request, me);
            }
        }
        return null;
    }

    long newId() {
        return ids.incrementAndGet();
    }

    String versionJson() {
        return version.toJSONString();
    }

    String appName(String id) {
        return applications.stream().filter(a -> String.valueOf(a.getId()).equals(id))
                .map(ApplicationInstallBean::getApplicationName).findFirst().orElse(id);
    }

    private static <R extends XiniuResponse> R error(R response, String message) {
        response.setErrorCode("error");
        response.setErrors(Collections.singletonList(new XiniuError("error", message)));
        return response;
    }

    private static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    private static <T> T first(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    public Union union(Long id) {
        return first(unions, u -> u.getId().equals(id));
    }

    private Union unionByAccount(String account) {
        return first(unions, u -> u.getAccount().equals(account));
    }

    /** The user of a union in a tenant. */
    private User userOf(Long unionId, Long tenantId) {
        return first(users, u -> unionId != null && unionId.equals(u.getUnionId()) && u.getTenantId().equals(tenantId));
    }

    private Identity newIdentity(Long unionId) {
        Identity identity = new Identity();
        identity.setId(newId());
        identity.setUnionId(unionId);
        identity.setExpireTime(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        identities.put(identity.getId(), unionId);
        return identity;
    }

    private UploadResult upload(String base64, String type) {
        Blob blob = new Blob(Base64.getMimeDecoder().decode(base64 == null ? "" : base64), type);
        long id = newId();
        blobs.put(id, blob);
        UploadResult result = new UploadResult();
        result.setId(id);
        result.setUrl(baseUrl + "files/" + id);
        return result;
    }

    // ---- accounts

    LoginResponse login(LoginRequest r, Long me) {
        LoginResponse response = new LoginResponse();
        Union union = unionByAccount(r.getAccount());
        if (union == null || !passwords.get(union.getId()).equals(r.getPassword())) {
            return error(response, "账号或密码错误");
        }
        response.setUnion(union);
        response.setIdentity(newIdentity(union.getId()));
        return response;
    }

    IdentityRefreshResponse identityRefresh(IdentityRefreshRequest r, Long me) {
        IdentityRefreshResponse response = new IdentityRefreshResponse();
        Long unionId = identities.get(r.getIdentityId());
        if (unionId == null) {
            return error(response, "身份不存在");
        }
        response.setIdentity(newIdentity(unionId));
        return response;
    }

    UnionGetByAccountResponse unionGetByAccount(UnionGetByAccountRequest r, Long me) {
        UnionGetByAccountResponse response = new UnionGetByAccountResponse();
        Union union = unionByAccount(r.getAccount());
        response.setResult(union == null ? 0L : union.getId());
        response.setUnion(union);
        return response;
    }

    VefificationCodeCreateResponse vefificationCodeCreate(VefificationCodeCreateRequest r, Long me) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(r.getObject(), code);
        System.out.println("[api] SMS to " + r.getObject() + ": verification code " + code);
        VefificationCodeCreateResponse response = new VefificationCodeCreateResponse();
        response.setResult(1L);
        return response;
    }

    VefificationCodeCheckResponse vefificationCodeCheck(VefificationCodeCheckRequest r, Long me) {
        VefificationCodeCheckResponse response = new VefificationCodeCheckResponse();
        response.setIsVerified(r.getCode() != null && r.getCode().equals(codes.get(r.getObject())));
        return response;
    }

    UnionCreateResponse unionCreate(UnionCreateRequest r, Long me) {
        UnionCreateResponse response = new UnionCreateResponse();
        if (unionByAccount(r.getAccount()) != null) {
            return error(response, "账号已存在");
        }
        Union union = new Union();
        union.setId(newId());
        union.setAccount(r.getAccount());
        union.setMobilePhone(r.getMobilePhone());
        union.setNickName(r.getNickName());
        union.setName(r.getNickName());
        union.setIsActive(true);
        unions.add(union);
        passwords.put(union.getId(), r.getLoginPassword());
        NimServer.registerUser(String.valueOf(union.getId()), union.getNickName());
        response.setId(union.getId());
        return response;
    }

    LoginPasswordResetResponse loginPasswordReset(LoginPasswordResetRequest r, Long me) {
        LoginPasswordResetResponse response = new LoginPasswordResetResponse();
        Union union = unionByAccount(r.getAccount());
        if (union == null) {
            response.setResult(0L);
            return response;
        }
        passwords.put(union.getId(), r.getNewPassword());
        response.setResult(1L);
        return response;
    }

    LoginPasswordChangeResponse loginPasswordChange(LoginPasswordChangeRequest r, Long me) {
        LoginPasswordChangeResponse response = new LoginPasswordChangeResponse();
        boolean ok = r.getOldLoginPassword() != null && r.getOldLoginPassword().equals(passwords.get(r.getId()));
        if (ok) {
            passwords.put(r.getId(), r.getLoginPassword());
        }
        response.setResult(ok ? 1L : 0L);
        return response;
    }

    UnionUpdateMobilePhoneResponse unionUpdateMobilePhone(UnionUpdateMobilePhoneRequest r, Long me) {
        UnionUpdateMobilePhoneResponse response = new UnionUpdateMobilePhoneResponse();
        Union union = unionByAccount(r.getOldMobilePhone());
        if (union == null || unionByAccount(r.getNewMobilePhone()) != null) {
            return error(response, "手机号码不可用");
        }
        union.setAccount(r.getNewMobilePhone());
        union.setMobilePhone(r.getNewMobilePhone());
        response.setResult(1L);
        return response;
    }

    /** Changes the signed-in union; the answer carries result 1, or an error when nobody is signed in. */
    private <R extends XiniuResponse> R updateMe(Long me, R response, java.util.function.Consumer<Union> change) {
        Union union = union(me);
        if (union == null) {
            return error(response, "未登录");
        }
        change.accept(union);
        return response;
    }

    UnionUpdateNickNameResponse unionUpdateNickName(UnionUpdateNickNameRequest r, Long me) {
        UnionUpdateNickNameResponse response = new UnionUpdateNickNameResponse();
        response.setResult(1L);
        return updateMe(me, response, u -> {
            u.setNickName(r.getNickName());
            NimServer.registerUser(String.valueOf(me), r.getNickName());
        });
    }

    UnionUpdateGenderResponse unionUpdateGender(UnionUpdateGenderRequest r, Long me) {
        UnionUpdateGenderResponse response = new UnionUpdateGenderResponse();
        response.setResult(1L);
        return updateMe(me, response, u -> u.setGender(r.getGender()));
    }

    UnionUpdateBirthDateResponse unionUpdateBirthDate(UnionUpdateBirthDateRequest r, Long me) {
        UnionUpdateBirthDateResponse response = new UnionUpdateBirthDateResponse();
        response.setResult(1L);
        return updateMe(me, response, u -> u.setBirthDate(r.getBirthDate()));
    }

    UnionUpdateAreaResponse unionUpdateArea(UnionUpdateAreaRequest r, Long me) {
        UnionUpdateAreaResponse response = new UnionUpdateAreaResponse();
        response.setResult(1L);
        return updateMe(me, response, u -> {
            if (r.getCountryName() != null) {
                u.setCountryName(r.getCountryName());
            }
            u.setProvinceName(r.getProvinceName());
            u.setCityName(r.getCityName());
        });
    }

    FileUploadResponse fileUpload(FileUploadRequest r, Long me) {
        FileUploadResponse response = new FileUploadResponse();
        Union union = union(r.getUnionId());
        if (union == null || r.getContents() == null || r.getContents().isEmpty()) {
            return error(response, "上传失败");
        }
        UploadResult result = upload(r.getContents().get(0), "image/jpeg");
        union.setAvatarId(result.getId());
        response.setId(result.getId());
        response.setUrl(result.getUrl());
        return response;
    }

    PictureUploadSingleResponse pictureUploadSingle(PictureUploadSingleRequest r, Long me) {
        PictureUploadSingleResponse response = new PictureUploadSingleResponse();
        response.setUploadResult(upload(r.getData(), "image/jpeg"));
        response.setMsg("上传成功");
        return response;
    }

    AttachmentUploadResponse attachmentUpload(AttachmentUploadRequest r, Long me) {
        AttachmentUploadResponse response = new AttachmentUploadResponse();
        UploadResult result = upload(r.getData(), "application/octet-stream");
        response.setId(result.getId());
        response.setUrl(result.getUrl());
        return response;
    }

    NimServerUploadResponse nimServerUpload(NimServerUploadRequest r, Long me) {
        NimServerUploadResponse response = new NimServerUploadResponse();
        response.setUrl(upload(r.getData(), "application/octet-stream").getUrl());
        return response;
    }

    ScanLoginUpdateResponse scanLoginUpdate(ScanLoginUpdateRequest r, Long me) {
        ScanLoginUpdateResponse response = new ScanLoginUpdateResponse();
        if (r.getId() == null || union(r.getUnionId()) == null) {
            return error(response, "二维码无效");
        }
        scanLogins.put(r.getId(), r.getUnionId());
        response.setResult(1L);
        return response;
    }

    TestResponse test(TestRequest r, Long me) {
        TestResponse response = new TestResponse();
        response.setMessage(r.getMessage());
        return response;
    }

    // ---- platform

    TenantGetAllListByUnionIdResponse tenantGetAllListByUnionId(TenantGetAllListByUnionIdRequest r, Long me) {
        TenantGetAllListByUnionIdResponse response = new TenantGetAllListByUnionIdResponse();
        response.setResult(where(tenants, t -> userOf(r.getUnionId(), t.getId()) != null));
        return response;
    }

    UserGetAllListResponse userGetAllList(UserGetAllListRequest r, Long me) {
        UserGetAllListResponse response = new UserGetAllListResponse();
        response.setResult(where(users, u -> u.getTenantId().equals(r.getTenantId())));
        return response;
    }

    OrganizationGetAllListResponse organizationGetAllList(OrganizationGetAllListRequest r, Long me) {
        OrganizationGetAllListResponse response = new OrganizationGetAllListResponse();
        response.setResult(where(organizations, o -> o.getTenantId().equals(r.getTenantId())));
        return response;
    }

    JobGetAllListResponse jobGetAllList(JobGetAllListRequest r, Long me) {
        JobGetAllListResponse response = new JobGetAllListResponse();
        response.setResult(where(jobs, j -> j.getTenantId().equals(r.getTenantId())));
        return response;
    }

    EmployeeGetAllListResponse employeeGetAllList(EmployeeGetAllListRequest r, Long me) {
        EmployeeGetAllListResponse response = new EmployeeGetAllListResponse();
        response.setResult(where(employees, e -> e.getTenantId().equals(r.getTenantId())));
        return response;
    }

    PositionGetAllListResponse positionGetAllList(PositionGetAllListRequest r, Long me) {
        PositionGetAllListResponse response = new PositionGetAllListResponse();
        response.setResult(where(employees, e -> e.getTenantId().equals(r.getTenantId())).stream()
                .map(this::position).collect(Collectors.toList()));
        return response;
    }

    private Position position(Employee e) {
        Position p = new Position();
        p.setId(e.getId());
        p.setTenantId(e.getTenantId());
        p.setEmployeeId(e.getId());
        p.setUserId(e.getUserId());
        p.setUnionId(e.getUnionId());
        p.setOrganizationId(e.getOrganizationId());
        p.setLastName(e.getName().substring(0, 1));
        p.setFirstName(e.getName().substring(1));
        Job job = first(jobs, j -> j.getId().equals(e.getJobId()));
        p.setJobName(job == null ? null : job.getName());
        Organization o = first(organizations, x -> x.getId().equals(e.getOrganizationId()));
        p.setOrganizationName(o == null ? null : o.getName());
        return p;
    }

    private EmployeeProfile profile(Employee e) {
        EmployeeProfile p = new EmployeeProfile();
        p.setId(e.getId());
        p.setTenantId(e.getTenantId());
        p.setUnionId(e.getUnionId());
        p.setLastName(e.getName().substring(0, 1));
        p.setFirstName(e.getName().substring(1));
        p.setMobilePhone(e.getMobilePhone());
        Tenant t = first(tenants, x -> x.getId().equals(e.getTenantId()));
        p.setWorkPhone(t == null ? null : t.getPhone());
        User u = first(users, x -> x.getId().equals(e.getUserId()));
        p.setWorkEmail(u == null ? null : u.getEmail());
        return p;
    }

    EmployeeProfileGetResponse employeeProfileGet(EmployeeProfileGetRequest r, Long me) {
        EmployeeProfileGetResponse response = new EmployeeProfileGetResponse();
        response.setResult(profilesOf(r.getUnionId()));
        return response;
    }

    MemberProfileGetResponse memberProfileGet(MemberProfileGetRequest r, Long me) {
        MemberProfileGetResponse response = new MemberProfileGetResponse();
        response.setResult(profilesOf(r.getUnionId()));
        return response;
    }

    private List<EmployeeProfile> profilesOf(Long unionId) {
        return where(employees, e -> unionId != null && unionId.equals(e.getUnionId()))
                .stream().map(this::profile).collect(Collectors.toList());
    }

    // ---- contacts

    private Person person(Employee e) {
        Person p = new Person();
        p.setUnionId(e.getUnionId());
        p.setUserId(e.getUserId());
        p.setEmployeeId(e.getId());
        p.setName(e.getName());
        p.setAccount(e.getUnionId() == null ? null : String.valueOf(e.getUnionId()));
        Union u = union(e.getUnionId());
        p.setIsUnionActived(u != null && u.getIsActive());
        return p;
    }

    /** The id and the ids of everything below it, following the parent links. */
    private static <T> Set<Long> below(Long id, List<T> items, java.util.function.Function<T, Long> idOf, java.util.function.Function<T, Long> parentOf) {
        Set<Long> ids = new HashSet<>(Collections.singleton(id));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (T item : items) {
                if (parentOf.apply(item) != null && ids.contains(parentOf.apply(item)) && ids.add(idOf.apply(item))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    private Set<Long> subtree(Long orgId) {
        return below(orgId, organizations, Organization::getId, Organization::getParentId);
    }

    private Set<Long> folderTree(Long folderId) {
        return below(folderId, folders, Folder::getId, Folder::getParentId);
    }

    BranchQueryResponse branchQuery(BranchQueryRequest r, Long me) {
        BranchQueryResponse response = new BranchQueryResponse();
        Long parent = r.getParentId() == null || r.getParentId() < 0 ? null : r.getParentId();
        List<Branch> branches = new ArrayList<>();
        for (Organization o : where(organizations, o -> o.getTenantId().equals(r.getTenantId()) && Objects.equals(o.getParentId(), parent))) {
            Branch b = new Branch();
            b.setId(o.getId());
            b.setTenantId(o.getTenantId());
            b.setParentId(o.getParentId());
            b.setName(o.getName());
            Set<Long> ids = subtree(o.getId());
            b.setCount((int) employees.stream().filter(e -> ids.contains(e.getOrganizationId())).count());
            branches.add(b);
        }
        List<Person> persons = where(employees, e -> e.getTenantId().equals(r.getTenantId()) && Objects.equals(e.getOrganizationId(), parent))
                .stream().map(this::person).collect(Collectors.toList());
        // An empty list is left out of the answer, as the org-chart screens expect of "no data".
        response.setBranchList(branches.isEmpty() ? null : branches);
        response.setPersonList(persons.isEmpty() ? null : persons);
        return response;
    }

    PersonFindByBranchResponse personFindByBranch(PersonFindByBranchRequest r, Long me) {
        PersonFindByBranchResponse response = new PersonFindByBranchResponse();
        Set<Long> ids = new HashSet<>();
        if (r.getBranchList() != null) {
            r.getBranchList().forEach(b -> ids.addAll(subtree(b.getId())));
        }
        response.setResult(where(employees, e -> ids.contains(e.getOrganizationId())).stream().map(this::person).collect(Collectors.toList()));
        return response;
    }

    EmployeeDetailGetResponse employeeDetailGet(EmployeeDetailGetRequest r, Long me) {
        EmployeeDetailGetResponse response = new EmployeeDetailGetResponse();
        Employee e = first(employees, x -> x.getId().equals(r.getId()));
        if (e == null) {
            return error(response, "员工不存在");
        }
        EmployeeProfile p = profile(e);
        EmployeeDetail d = new EmployeeDetail();
        d.setId(e.getId());
        d.setTenantId(e.getTenantId());
        d.setUnionId(e.getUnionId());
        d.setFirstName(p.getFirstName());
        d.setLastName(p.getLastName());
        d.setMobilePhone(e.getMobilePhone());
        d.setWorkEmail(p.getWorkEmail());
        Union u = union(e.getUnionId());
        d.setGender(u == null ? null : u.getGender());
        response.setEmployeeDetail(d);
        response.setPosition(position(e));
        return response;
    }

    UserGetResponse userGet(UserGetRequest r, Long me) {
        UserGetResponse response = new UserGetResponse();
        response.setUser(first(users, u -> u.getId().equals(r.getId())));
        return response.getUser() == null ? error(response, "用户不存在") : response;
    }

    UnionGetResponse unionGet(UnionGetRequest r, Long me) {
        UnionGetResponse response = new UnionGetResponse();
        response.setUnion(union(r.getId()));
        return response.getUnion() == null ? error(response, "用户不存在") : response;
    }

    GlobalSearchResponse globalSearch(GlobalSearchRequest r, Long me) {
        GlobalSearchResponse response = new GlobalSearchResponse();
        String k = r.getKeyword() == null ? "" : r.getKeyword();
        Set<Long> mine = where(tenants, t -> userOf(me, t.getId()) != null).stream().map(Tenant::getId).collect(Collectors.toSet());
        response.setTenantList(where(tenants, t -> mine.contains(t.getId()) && t.getName().contains(k)));
        response.setUserList(where(users, u -> mine.contains(u.getTenantId()) && u.getName().contains(k)));
        response.setEmployeeList(where(employees, e -> mine.contains(e.getTenantId()) && e.getName().contains(k)));
        response.setBranchList(new ArrayList<>());
        response.setFollowList(where(follows, f -> f.getUnionId().equals(me) && f.getFollowUnionName().contains(k)));
        return response;
    }

    /** The unions that a union follows. */
    public List<Long> followed(Long unionId) {
        return follows.stream().filter(f -> f.getUnionId().equals(unionId)).map(Follow::getFollowUnionId).collect(Collectors.toList());
    }

    FollowGetAllListResponse followGetAllList(FollowGetAllListRequest r, Long me) {
        FollowGetAllListResponse response = new FollowGetAllListResponse();
        response.setResult(where(follows, f -> f.getUnionId().equals(r.getUnionId())));
        return response;
    }

    FollowCreateResponse followCreate(FollowCreateRequest r, Long me) {
        FollowCreateResponse response = new FollowCreateResponse();
        Follow f = first(follows, x -> x.getUnionId().equals(r.getUnionId()) && x.getFollowUnionId().equals(r.getFollowUnionId()));
        if (f == null) {
            f = new Follow();
            f.setId(newId());
            f.setUnionId(r.getUnionId());
            f.setFollowUnionId(r.getFollowUnionId());
            f.setFollowUnionName(r.getFollowUnionName());
            follows.add(f);
        }
        response.setId(f.getId());
        return response;
    }

    /** Deletes the follow with this id, or the signed-in union's follow of the union with this id. */
    FollowDeleteResponse followDelete(FollowDeleteRequest r, Long me) {
        FollowDeleteResponse response = new FollowDeleteResponse();
        int before = follows.size();
        follows.removeIf(f -> f.getId().equals(r.getId()) || (f.getUnionId().equals(me) && f.getFollowUnionId().equals(r.getId())));
        response.setResult((long) (before - follows.size()));
        return response;
    }

    /** The union's buddies: its friends on the IM service. */
    BuddyGetAllListResponse buddyGetAllList(BuddyGetAllListRequest r, Long me) {
        BuddyGetAllListResponse response = new BuddyGetAllListResponse();
        Long unionId = r.getUnionId() != null ? r.getUnionId() : me;
        List<Buddy> buddies = new ArrayList<>();
        for (String account : NimServer.friendsOf(String.valueOf(unionId)).keySet()) {
            Union friend = union(Long.valueOf(account));
            Buddy b = new Buddy();
            b.setUnionId(unionId);
            b.setBuddyUnionId(Long.valueOf(account));
            b.setBuddyUnionName(friend == null ? account : friend.getNickName());
            buddies.add(b);
        }
        response.setResult(buddies);
        return response;
    }

    // ---- chat

    GroupCreateResponse groupCreate(GroupCreateRequest r, Long me) {
        GroupCreateResponse response = new GroupCreateResponse();
        if (r.getName() == null || r.getGroupMemberUnionIds() == null || r.getGroupMemberUnionIds().size() < 2) {
            return error(response, "群成员不足");
        }
        long id = newId();
        NimServer.createTeam(String.valueOf(id), r.getName(), r.getIconUrl(), String.valueOf(r.getOwnerUnionId()), r.getGroupMemberUnionIds());
        response.setId(id);
        return response;
    }

    /** Sends the message to each receiver as an IM message from the sender. */
    MessageBatchSendResponse messageBatchSend(MessageBatchSendRequest r, Long me) {
        MessageBatchSendResponse response = new MessageBatchSendResponse();
        if (r.getReceiveUnionIds() == null || r.getReceiveUnionIds().isEmpty()) {
            return error(response, "没有接收人");
        }
        JSONObject data = JSON.parseObject(r.getMessageData());
        String text = "0".equals(r.getMessageType()) ? data.getString("msg") : "[语音] " + data.getString("url");
        for (Long to : r.getReceiveUnionIds()) {
            NimServer.sendTextMessage(String.valueOf(r.getSendUnionId()), String.valueOf(to), text);
        }
        response.setResult((long) r.getReceiveUnionIds().size());
        return response;
    }

    MessageBatchAttachSendResponse messageBatchAttachSend(MessageBatchAttachSendRequest r, Long me) {
        MessageBatchAttachSendResponse response = new MessageBatchAttachSendResponse();
        if (r.getReceiveUnionIds() == null) {
            return error(response, "没有接收人");
        }
        for (Long to : r.getReceiveUnionIds()) {
            NimServer.sendCustomMessage(String.valueOf(r.getSendUnionId()), String.valueOf(to), r.getAttachment());
        }
        response.setResult((long) r.getReceiveUnionIds().size());
        return response;
    }

    PassportGetByUnionIdResponse passportGetByUnionId(PassportGetByUnionIdRequest r, Long me) {
        PassportGetByUnionIdResponse response = new PassportGetByUnionIdResponse();
        Passport p = new Passport();
        p.setId(r.getUnionId() * 10000 + r.getTenantId() % 10000);
        p.setTenantId(r.getTenantId());
        p.setUnionId(r.getUnionId());
        response.setPassport(p);
        return response;
    }

    // ---- applications

    private List<Long> home(Long me, Long tenantId) {
        return homeApps.computeIfAbsent(me + ":" + tenantId, k -> new ArrayList<>());
    }

    private ApplicationInstallBean app(Long id) {
        ApplicationInstallBean a = first(applications, x -> x.getId().equals(id));
        if (a == null) {
            return null;
        }
        ApplicationInstallBean copy = JSON.parseObject(JSON.toJSONString(a), ApplicationInstallBean.class);
        copy.setUrl(baseUrl + a.getUrl());
        return copy;
    }

    UserApplicationSearchResponse userApplicationSearch(UserApplicationSearchRequest r, Long me) {
        UserApplicationSearchResponse response = new UserApplicationSearchResponse();
        if (union(me) == null) {
            return error(response, "未登录");
        }
        response.setPassportId(me * 10000 + r.getTenantId() % 10000);
        response.setResult(home(me, r.getTenantId()).stream().map(this::app).filter(Objects::nonNull).collect(Collectors.toList()));
        return response;
    }

    ApplicationGetAllListByUserIdResponse applicationGetAllListByUserId(ApplicationGetAllListByUserIdRequest r, Long me) {
        ApplicationGetAllListByUserIdResponse response = new ApplicationGetAllListByUserIdResponse();
        response.setResult(where(applications, a -> a.getTenantId().equals(r.getTenantId())).stream()
                .map(a -> app(a.getId())).collect(Collectors.toList()));
        return response;
    }

    UserApplicationUpdateResponse userApplicationUpdate(UserApplicationUpdateRequest r, Long me) {
        UserApplicationUpdateResponse response = new UserApplicationUpdateResponse();
        if (union(me) == null || r.getList() == null) {
            return error(response, "参数错误");
        }
        List<Long> list = home(me, r.getTenantId());
        list.clear();
        r.getList().stream().filter(id -> app(id) != null && !list.contains(id)).forEach(list::add);
        response.setResult((long) list.size());
        return response;
    }

    // ---- flows

    private <T> List<T> page(List<T> all, int size, int number) {
        int from = Math.max(0, (number - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean matches(String keyword, String... texts) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The comments of a flow. */
    public List<String> commentsOf(Long flowId) {
        return comments.stream().filter(c -> c.getBusinessId().equals(flowId)).map(CommentInfo::getContent).collect(Collectors.toList());
    }

    /** The home applications of "unionId:tenantId". */
    public List<Long> homeApps(String key) {
        return homeApps.getOrDefault(key, new ArrayList<>());
    }

    /** The running steps that wait for any user of a union. */
    public long pendingSteps(Long unionId) {
        return steps.stream().filter(s -> s.getStepStatus() == FlowStepStatusEnum.RUNNING
                && userOf(unionId, s.getTenantId()) != null && userOf(unionId, s.getTenantId()).getId().equals(s.getOwnerUserId())).count();
    }

    MyToDoTaskFindResponse myToDoTaskFind(MyToDoTaskFindRequest r, Long me) {
        MyToDoTaskFindResponse response = new MyToDoTaskFindResponse();
        User user = userOf(me, r.getTenantId());
        List<FlowStep> all = where(steps, s -> user != null && s.getTenantId().equals(r.getTenantId()) && user.getId().equals(s.getOwnerUserId())
                && (s.getStepStatus() == FlowStepStatusEnum.RUNNING || s.getStepStatus() == FlowStepStatusEnum.WAITING)
                && matches(r.getKeyword(), s.getCategoryType(), s.getSubmitUserName()));
        response.setTotalCount((long) all.size());
        response.setResult(page(all, r.getPageSize(), r.getPageNumber()));
        return response;
    }

    MyFinishedTaskFindResponse myFinishedTaskFind(MyFinishedTaskFindRequest r, Long me) {
        MyFinishedTaskFindResponse response = new MyFinishedTaskFindResponse();
        User user = userOf(me, r.getTenantId());
        List<FlowStep> all = where(steps, s -> user != null && s.getTenantId().equals(r.getTenantId()) && user.getId().equals(s.getOwnerUserId())
                && s.getStepStatus() == FlowStepStatusEnum.EXECUTED && matches(r.getKeyword(), s.getCategoryType(), s.getSubmitUserName()));
        response.setTotalCount((long) all.size());
        response.setResult(page(all, r.getPageSize(), r.getPageNumber()));
        return response;
    }

    MyCreatedTaskFindResponse myCreatedTaskFind(MyCreatedTaskFindRequest r, Long me) {
        MyCreatedTaskFindResponse response = new MyCreatedTaskFindResponse();
        User user = userOf(me, r.getTenantId());
        List<Flow> all = where(flows, f -> user != null && f.getTenantId().equals(r.getTenantId()) && user.getId().equals(f.getSubmitUserId())
                && matches(r.getKeyword(), f.getCategoryType()));
        response.setTotalCount((long) all.size());
        response.setResult(page(all, r.getPageSize(), r.getPageNumber()));
        return response;
    }

    /** The running step, if it waits for the user of union me in the tenant. */
    private FlowStep runningStep(Long tenantId, Long flowId, Long id, Long me) {
        User user = userOf(me, tenantId);
        return first(steps, s -> s.getId().equals(id) && s.getFlowId().equals(flowId) && s.getTenantId().equals(tenantId)
                && s.getStepStatus() == FlowStepStatusEnum.RUNNING && user != null && user.getId().equals(s.getOwnerUserId()));
    }

    private Long decide(Long tenantId, Long flowId, Long id, String description, FlowStatusEnum action, Long me) {
        FlowStep step = runningStep(tenantId, flowId, id, me);
        if (step == null) {
            return 0L;
        }
        step.setStepStatus(FlowStepStatusEnum.EXECUTED);
        step.setSubmitAction(action);
        step.setSubmitDescription(description);
        Flow flow = first(flows, f -> f.getId().equals(flowId));
        if (flow != null) {
            flow.setFlowStatus(action);
        }
        return 1L;
    }

    FlowStepApproveResponse flowStepApprove(FlowStepApproveRequest r, Long me) {
        FlowStepApproveResponse response = new FlowStepApproveResponse();
        response.setResult(decide(r.getTenantId(), r.getFlowId(), r.getId(), r.getSubmitDescription(), FlowStatusEnum.APPROVED, me));
        return response;
    }

    FlowStepRejectResponse flowStepReject(FlowStepRejectRequest r, Long me) {
        FlowStepRejectResponse response = new FlowStepRejectResponse();
        response.setResult(decide(r.getTenantId(), r.getFlowId(), r.getId(), r.getSubmitDescription(), FlowStatusEnum.REJECTED, me));
        return response;
    }

    /** The step passes to the assignee (a user of the tenant), who finds it in their pending list. */
    FlowStepTransferResponse flowStepTransfer(FlowStepTransferRequest r, Long me) {
        FlowStepTransferResponse response = new FlowStepTransferResponse();
        FlowStep step = runningStep(r.getTenantId(), r.getFlowId(), r.getId(), me);
        if (step == null || r.getAssignUserId() == null) {
            response.setResult(0L);
            return response;
        }
        step.setOwnerUserId(r.getAssignUserId());
        step.setOwnerUserName(r.getAssignUserName());
        step.setSubmitDescription(r.getAssignReason());
        response.setResult(1L);
        return response;
    }

    CommentRecordCreateResponse commentRecordCreate(CommentRecordCreateRequest r, Long me) {
        CommentRecordCreateResponse response = new CommentRecordCreateResponse();
        if (r.getContent() == null || r.getContent().isEmpty()) {
            return error(response, "评论为空");
        }
        CommentInfo c = new CommentInfo();
        c.setId(newId());
        c.setBusinessId(r.getBusinessId());
        Union u = union(me);
        c.setUserName(r.getAnonymous() || u == null ? "匿名" : u.getNickName());
        c.setContent(r.getContent());
        c.setPostTime(new Date());
        comments.add(c);
        response.setId(c.getId());
        return response;
    }

    FlowGetResponse flowGet(FlowGetRequest r, Long me) {
        FlowGetResponse response = new FlowGetResponse();
        response.setFlow(first(flows, f -> f.getId().equals(r.getId())));
        return response.getFlow() == null ? error(response, "流程不存在") : response;
    }

    /** The form of a flow: the seeded flows carry no form fields. */
    FlowFormGetResponse flowFormGet(FlowFormGetRequest r, Long me) {
        FlowFormGetResponse response = new FlowFormGetResponse();
        if (first(flows, f -> f.getId().equals(r.getId())) == null) {
            return error(response, "流程不存在");
        }
        response.setResult(new ArrayList<>());
        return response;
    }

    FlowStepFindResponse flowStepFind(FlowStepFindRequest r, Long me) {
        FlowStepFindResponse response = new FlowStepFindResponse();
        response.setResult(where(steps, s -> s.getFlowId().equals(r.getFlowId())));
        return response;
    }

    FlowStepGetResponse flowStepGet(FlowStepGetRequest r, Long me) {
        FlowStepGetResponse response = new FlowStepGetResponse();
        response.setFlowStep(first(steps, s -> s.getId().equals(r.getId())));
        return response;
    }

    /** The steps and comments of a flow by time. */
    FlowStepAndCommentRecordGetResponse flowStepAndCommentRecordGet(FlowStepAndCommentRecordGetRequest r, Long me) {
        FlowStepAndCommentRecordGetResponse response = new FlowStepAndCommentRecordGetResponse();
        List<FC> list = new ArrayList<>();
        for (FlowStep s : where(steps, s -> s.getFlowId().equals(r.getId()))) {
            FC fc = new FC();
            fc.setFlowStep(s);
            fc.setTime(s.getBeginTime().getTime());
            list.add(fc);
        }
        for (CommentInfo c : where(comments, c -> c.getBusinessId().equals(r.getId()))) {
            FC fc = new FC();
            fc.setCommentInfo(c);
            fc.setTime(c.getPostTime().getTime());
            list.add(fc);
        }
        list.sort(Comparator.comparingLong(FC::getTime));
        response.setResult(list);
        return response;
    }

    // ---- cloud disk

    DiskByObjectIdResponse diskByObjectId(DiskByObjectIdRequest r, Long me) {
        DiskByObjectIdResponse response = new DiskByObjectIdResponse();
        response.setDisk(first(disks, d -> d.getTenantId().equals(r.getTenantId()) && Objects.equals(d.getUnionId(), r.getUnionId())));
        return response.getDisk() == null ? error(response, "云盘不存在") : response;
    }

    private static final Map<FindTypeEnum, List<String>> TYPES = new EnumMap<>(FindTypeEnum.class);

    static {
        TYPES.put(FindTypeEnum.DOCUMENT, Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));
        TYPES.put(FindTypeEnum.PICTURE, Arrays.asList("jpg", "jpeg", "png", "gif"));
        TYPES.put(FindTypeEnum.AUDIO_VIDEO, Arrays.asList("mp3", "amr", "wav", "mp4", "avi", "mov"));
    }

    private FolderFile withPath(FolderFile f) {
        f.setPath(baseUrl + "files/" + f.getId());
        return f;
    }

    /** Without a type: the folder's sub-folders and files; with one: the matching files of the whole folder tree. */
    FolderFileFindResponse folderFileFind(FolderFileFindRequest r, Long me) {
        FolderFileFindResponse response = new FolderFileFindResponse();
        Comparator<Folder> folderOrder = r.getSortColumn() == FileSortColumnEnum.CREATION_TIME
                ? Comparator.comparing(Folder::getCreationTime) : Comparator.comparing(Folder::getName);
        Comparator<FolderFile> fileOrder = r.getSortColumn() == FileSortColumnEnum.CREATION_TIME
                ? Comparator.comparing(FolderFile::getCreationTime) : Comparator.comparing(FolderFile::getFileName);
        if (r.getType() == null) {
            List<Folder> sub = where(folders, f -> Objects.equals(f.getParentId(), r.getParentId()));
            sub.sort(folderOrder);
            response.setFolderList(sub);
            List<FolderFile> list = where(files, f -> f.getFolderId().equals(r.getParentId()));
            list.sort(fileOrder);
            response.setFolderFileList(list.stream().map(this::withPath).collect(Collectors.toList()));
            return response;
        }
        Set<Long> tree = folderTree(r.getParentId());
        List<String> extensions = TYPES.get(r.getType());
        List<FolderFile> list = where(files, f -> tree.contains(f.getFolderId())
                && (extensions == null || extensions.contains(f.getFile().getExtension().toLowerCase())));
        list.sort(fileOrder);
        response.setFolderList(new ArrayList<>());
        response.setFolderFileList(list.stream().map(this::withPath).collect(Collectors.toList()));
        return response;
    }

    FolderCreateResponse folderCreate(FolderCreateRequest r, Long me) {
        FolderCreateResponse response = new FolderCreateResponse();
        if (r.getName() == null || r.getName().trim().isEmpty() || first(folders, f -> f.getId().equals(r.getParentId())) == null) {
            return error(response, "文件夹创建失败");
        }
        Folder f = new Folder();
        f.setId(newId());
        f.setTenantId(r.getTenantId());
        f.setDiskId(r.getDiskId());
        f.setParentId(r.getParentId());
        f.setName(r.getName());
        f.setCreationTime(new Date());
        folders.add(f);
        response.setId(f.getId());
        return response;
    }

    FolderFileCreateResponse folderFileCreate(FolderFileCreateRequest r, Long me) {
        FolderFileCreateResponse response = new FolderFileCreateResponse();
        if (first(folders, f -> f.getId().equals(r.getFolderId())) == null) {
            return error(response, "文件夹不存在");
        }
        String ext = r.getFileExt() == null ? "" : r.getFileExt().replace(".", "");
        UploadResult blob = upload(r.getFileData(), ext.equals("png") ? "image/png" : "image/jpeg");
        FolderFile f = new FolderFile();
        f.setId(blob.getId());
        f.setTenantId(r.getTenantId());
        f.setDiskId(r.getDiskId());
        f.setFolderId(r.getFolderId());
        f.setFileName(r.getFileName());
        f.setCreationTime(new Date());
        FileInfo info = new FileInfo();
        info.setId(blob.getId());
        info.setExtension(ext);
        info.setSize((long) blobs.get(blob.getId()).bytes.length);
        f.setFile(info);
        files.add(f);
        response.setId(f.getId());
        response.setMsg("文件上传成功");
        return response;
    }

    FolderFileDeleteByIdsResponse folderFileDeleteByIds(FolderFileDeleteByIdsRequest r, Long me) {
        FolderFileDeleteByIdsResponse response = new FolderFileDeleteByIdsResponse();
        int before = files.size() + folders.size();
        if (r.getFolderFileIdList() != null) {
            files.removeIf(f -> r.getFolderFileIdList().contains(f.getId()));
        }
        if (r.getFolderIdList() != null) {
            Set<Long> gone = new HashSet<>();
            r.getFolderIdList().forEach(id -> gone.addAll(folderTree(id)));
            folders.removeIf(f -> gone.contains(f.getId()));
            files.removeIf(f -> gone.contains(f.getFolderId()));
        }
        response.setResult((long) (before - files.size() - folders.size()));
        return response;
    }

    // ---- billing companies

    /** A billing company of a union by name. */
    public Legalentity legalEntity(Long unionId, String name) {
        return first(legalEntities, l -> l.getUnionId().equals(unionId) && l.getLegalentityName().equals(name));
    }

    /** The billing company names of a union. */
    public List<String> legalNames(Long unionId) {
        return legalEntities.stream().filter(l -> l.getUnionId().equals(unionId)).map(Legalentity::getLegalentityName).collect(Collectors.toList());
    }

    LegalentityFindResponse legalentityFind(LegalentityFindRequest r, Long me) {
        LegalentityFindResponse response = new LegalentityFindResponse();
        List<Legalentity> mine = where(legalEntities, l -> l.getUnionId().equals(me));
        response.setResult(r.getPageSize() > 0 && mine.size() > r.getPageSize() ? mine.subList(0, r.getPageSize()) : mine);
        return response;
    }

    private boolean addLegal(String name, Long unionId) {
        if (name == null || name.trim().isEmpty() || unionId == null
                || first(legalEntities, l -> l.getUnionId().equals(unionId) && l.getLegalentityName().equals(name)) != null) {
            return false;
        }
        Legalentity l = new Legalentity();
        l.setId(newId());
        l.setUnionId(unionId);
        l.setLegalentityName(name);
        legalEntities.add(l);
        return true;
    }

    LegalentityCreateResponse legalentityCreate(LegalentityCreateRequest r, Long me) {
        LegalentityCreateResponse response = new LegalentityCreateResponse();
        return addLegal(r.getLegalentityName(), r.getUnionId()) ? response : error(response, "开票公司已存在或名称为空");
    }

    LegalentityDeleteResponse legalentityDelete(LegalentityDeleteRequest r, Long me) {
        LegalentityDeleteResponse response = new LegalentityDeleteResponse();
        boolean removed = legalEntities.removeIf(l -> l.getId().equals(r.getId()) && l.getUnionId().equals(me));
        response.setResult(removed ? 1L : 0L);
        return removed ? response : error(response, "开票公司不存在");
    }

    /** The company names known for the union: its tenants and the names on record. */
    LegalEntityGetByUnionIdResponse legalEntityGetByUnionId(LegalEntityGetByUnionIdRequest r, Long me) {
        LegalEntityGetByUnionIdResponse response = new LegalEntityGetByUnionIdResponse();
        Set<String> names = new LinkedHashSet<>();
        where(tenants, t -> userOf(r.getUnionId(), t.getId()) != null).forEach(t -> names.add(t.getName()));
        names.addAll(knownLegalNames.getOrDefault(r.getUnionId(), Collections.emptyList()));
        response.setLegalEntityName(new ArrayList<>(names));
        return response;
    }

    LegalentityListImportResponse legalentityListImport(LegalentityListImportRequest r, Long me) {
        LegalentityListImportResponse response = new LegalentityListImportResponse();
        long added = 0;
        if (r.getList() != null) {
            for (LegalentityImport i : r.getList()) {
                if (addLegal(i.getLegalentityName(), i.getUnionId())) {
                    added++;
                }
            }
        }
        response.setResult(added);
        return response;
    }
}
