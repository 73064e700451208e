/*
 * Defines the Project record as an immutable message, a mutable Builder for it, and the descriptor
 * setup that links both to the protobuf runtime. Bytes enter through PARSER, whose parsing
 * constructor reads tags into fields and then makes its lists read-only, or through
 * Builder.mergeFrom. A Builder collects values, and buildPartial moves them into a new Project,
 * translating presence bits because the two classes lay them out differently. writeTo and
 * getSerializedSize turn a message back into bytes and must agree field by field. The static block
 * at the end fills the descriptor fields that getDescriptor, the accessor tables and ForgeKind's
 * descriptor methods read.
 */
package boa.types;

@SuppressWarnings("all")
public final class Toplevel {
  /**
   * Private and empty, and no code here calls it, so Toplevel is not instantiated; callers use its
   * static methods and nested types directly.
   */
  private Toplevel() {}
  /**
   * Does nothing with the registry: the body is empty, so a caller that passes a registry gets it
   * back with no entries added.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both Project and Project.Builder, so code that only reads fields
   * can take a finished message or one still being built. Singular fields pair hasX with getX, and
   * string fields add a ByteString getter; repeated fields give list, count and indexed getters;
   * message lists also give OrBuilder forms, which on a Builder can be live nested builders rather
   * than built messages.
   */
  public interface ProjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    /**
     * Presence test for a required field: while it is false, isInitialized returns false on either
     * implementation and Builder.build throws instead of returning a message.
     */
    boolean hasId();
    /**
     * Returns "" when the field is unset, so hasId is what tells an empty id from a missing one.
     */
    java.lang.String getId();
    /**
     * The same value as UTF-8 bytes. Implementations cache whichever form was asked for last in
     * one field, so alternating between this getter and getId converts again on each switch.
     */
    com.google.protobuf.ByteString getIdBytes();

    /**
     * Second of the four required fields checked by isInitialized; same rules as hasId.
     */
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();

    /**
     * Third required field; a project without it fails isInitialized even when every other field
     * is filled.
     */
    boolean hasProjectUrl();
    java.lang.String getProjectUrl();
    com.google.protobuf.ByteString getProjectUrlBytes();

    /**
     * Optional: a false answer here has no effect on isInitialized.
     */
    boolean hasHomepageUrl();
    java.lang.String getHomepageUrl();
    com.google.protobuf.ByteString getHomepageUrlBytes();

    boolean hasCreatedDate();
    /**
     * Carries a uint64 in a signed Java long, so stored values of 2^63 and above read back as
     * negative numbers; 0 when the field is unset.
     */
    long getCreatedDate();

    boolean hasDescription();
    java.lang.String getDescription();
    com.google.protobuf.ByteString getDescriptionBytes();

    /**
     * Repeated strings have no presence bit: an empty list stands for an absent field, and the
     * list, count and indexed getters all read the same backing list.
     */
    java.util.List<java.lang.String> getOperatingSystemsList();
    int getOperatingSystemsCount();
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus one, as the backing
     * list does.
     */
    java.lang.String getOperatingSystems(int index);
    /**
     * One element in ByteString form, read without decoding it to a String.
     */
    com.google.protobuf.ByteString getOperatingSystemsBytes(int index);

    java.util.List<java.lang.String> getProgrammingLanguagesList();
    int getProgrammingLanguagesCount();
    java.lang.String getProgrammingLanguages(int index);
    com.google.protobuf.ByteString getProgrammingLanguagesBytes(int index);

    java.util.List<java.lang.String> getDatabasesList();
    int getDatabasesCount();
    java.lang.String getDatabases(int index);
    com.google.protobuf.ByteString getDatabasesBytes(int index);

    java.util.List<java.lang.String> getLicensesList();
    int getLicensesCount();
    java.lang.String getLicenses(int index);
    com.google.protobuf.ByteString getLicensesBytes(int index);

    java.util.List<java.lang.String> getInterfacesList();
    int getInterfacesCount();
    java.lang.String getInterfaces(int index);
    com.google.protobuf.ByteString getInterfacesBytes(int index);

    java.util.List<java.lang.String> getAudiencesList();
    int getAudiencesCount();
    java.lang.String getAudiences(int index);
    com.google.protobuf.ByteString getAudiencesBytes(int index);

    java.util.List<java.lang.String> getTopicsList();
    int getTopicsCount();
    java.lang.String getTopics(int index);
    com.google.protobuf.ByteString getTopicsBytes(int index);

    java.util.List<java.lang.String> getStatusList();
    int getStatusCount();
    java.lang.String getStatus(int index);
    com.google.protobuf.ByteString getStatusBytes(int index);

    java.util.List<java.lang.String> getTranslationsList();
    int getTranslationsCount();
    java.lang.String getTranslations(int index);
    com.google.protobuf.ByteString getTranslationsBytes(int index);

    boolean hasDonations();
    /**
     * Returns false when unset; hasDonations separates an explicit false from an absent value.
     */
    boolean getDonations();

    /**
     * Nested Person messages. The OrBuilder forms below return the same elements typed as
     * PersonOrBuilder, which lets a Builder hand out nested builders without building them.
     */
    java.util.List<boa.types.Shared.Person> getMaintainersList();
    boa.types.Shared.Person getMaintainers(int index);
    int getMaintainersCount();
    java.util.List<? extends boa.types.Shared.PersonOrBuilder> getMaintainersOrBuilderList();
    boa.types.Shared.PersonOrBuilder getMaintainersOrBuilder(int index);

    java.util.List<boa.types.Shared.Person> getDevelopersList();
    boa.types.Shared.Person getDevelopers(int index);
    int getDevelopersCount();
    java.util.List<? extends boa.types.Shared.PersonOrBuilder> getDevelopersOrBuilderList();
    boa.types.Shared.PersonOrBuilder getDevelopersOrBuilder(int index);

    /**
     * CodeRepository entries use the same five-method pattern; isInitialized asks each entry to
     * check itself too.
     */
    java.util.List<boa.types.Code.CodeRepository> getCodeRepositoriesList();
    boa.types.Code.CodeRepository getCodeRepositories(int index);
    int getCodeRepositoriesCount();
    java.util.List<? extends boa.types.Code.CodeRepositoryOrBuilder> getCodeRepositoriesOrBuilderList();
    boa.types.Code.CodeRepositoryOrBuilder getCodeRepositoriesOrBuilder(int index);

    /**
     * IssueRepository entries, again with the five-method pattern and the per-entry initialization
     * check.
     */
    java.util.List<boa.types.Issues.IssueRepository> getIssueRepositoriesList();
    boa.types.Issues.IssueRepository getIssueRepositories(int index);
    int getIssueRepositoriesCount();
    java.util.List<? extends boa.types.Issues.IssueRepositoryOrBuilder> getIssueRepositoriesOrBuilderList();
    boa.types.Issues.IssueRepositoryOrBuilder getIssueRepositoriesOrBuilder(int index);

    boolean hasKind();
    /**
     * Returns OTHER when unset, and OTHER is also a legal stored value, so hasKind tells the two
     * cases apart. Kind is the fourth required field.
     */
    boa.types.Toplevel.Project.ForgeKind getKind();

    boolean hasForked();
    /**
     * Optional boolean, false when unset.
     */
    boolean getForked();

    boolean hasForks();
    /**
     * Optional int32, 0 when unset; hasForks separates a stored 0 from no value.
     */
    int getForks();

    boolean hasStars();
    int getStars();

    /**
     * Integers held boxed in a List; the indexed getter below unboxes one element.
     */
    java.util.List<java.lang.Integer> getProgrammingLanguagesLocsList();
    int getProgrammingLanguagesLocsCount();
    int getProgrammingLanguagesLocs(int index);

    boolean hasSize();
    /**
     * A schema field holding an int32, unrelated to the encoded byte length that
     * Project.getSerializedSize computes.
     */
    int getSize();

    boolean hasMainLanguage();
    java.lang.String getMainLanguage();
    com.google.protobuf.ByteString getMainLanguageBytes();

    boolean hasNoast();
    /**
     * Optional boolean, false when unset.
     */
    boolean getNoast();
  }
  public static final class Project extends
      com.google.protobuf.GeneratedMessage
      implements ProjectOrBuilder {
    // Use Project.newBuilder() to construct.
    private Project(Builder builder) {
      // Called by Builder.buildPartial, which fills in the field values and bitField0_ of the new
      // object right after this returns; only the unknown fields are taken from the builder here.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Shell with empty unknown fields and no field values. The static block calls it and then runs
     * initFields on the result to form the default instance.
     */
    private Project(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty message. Builder.mergeFrom(Project) compares against it by reference and
     * returns early, since merging it would change nothing.
     */
    private static final Project defaultInstance;
    public static Project getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance form of getDefaultInstance for code that holds a message object rather than the
     * class.
     */
    public Project getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Entries for tags this class has no case for, plus kind numbers that ForgeKind lacks. writeTo
     * and getSerializedSize include them, so they survive a parse and write round trip.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one Project from the stream until readTag returns 0 at end of input or
     * parseUnknownField reports an end-group tag. A singular field that appears twice keeps the
     * later value; repeated fields append in input order. Presence bits go into bitField0_, while
     * list ownership goes into the local mutable_bitField0_, whose bit positions are unrelated.
     */
    private Project(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults go in first, so fields missing from the input read as "", 0, false, OTHER or an
      // empty list. The lists start as shared constants, which is why each list case swaps in a
      // fresh list before its first add.
      initFields();
      // Bits for lists this call has replaced with growable copies; the finally block reads them
      // to know which lists to make read-only.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits plus a wire type. For example 10 = 1
          // << 3 | 2 means field 1 (id) with length-delimited data, and 40 = 5 << 3 | 0 means
          // field 5 as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags with no case below are copied into unknownFields. A false return means an
              // end-group tag was read, which ends this message's data.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Strings are kept as raw ByteString here and decoded only when a String getter is
              // first called, so bytes that are never read are never decoded.
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            case 18: {
              // Tag 18 = 2 << 3 | 2: the name field, stored undecoded like id.
              bitField0_ |= 0x00000002;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              // Tag 26 = 3 << 3 | 2: project_url, the third required string.
              bitField0_ |= 0x00000004;
              projectUrl_ = input.readBytes();
              break;
            }
            case 34: {
              // Tag 34 = 4 << 3 | 2: the optional homepage_url.
              bitField0_ |= 0x00000008;
              homepageUrl_ = input.readBytes();
              break;
            }
            case 40: {
              // Tag 40 = 5 << 3 | 0: created_date read as an unsigned varint into a long, so
              // values of 2^63 and above land as negative numbers.
              bitField0_ |= 0x00000010;
              createdDate_ = input.readUInt64();
              break;
            }
            case 50: {
              // Tag 50 = 6 << 3 | 2: the optional description.
              bitField0_ |= 0x00000020;
              description_ = input.readBytes();
              break;
            }
            case 58: {
              // Tag 58 = 7 << 3 | 2. The first element replaces the shared default list with a new
              // LazyStringArrayList, and later elements append to it. Bit 0x40 here belongs to
              // mutable_bitField0_ and is distinct from the donations bit 0x40 in bitField0_.
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                operatingSystems_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000040;
              }
              operatingSystems_.add(input.readBytes());
              break;
            }
            case 66: {
              // Tag 66 = 8 << 3 | 2: programming_languages, created on first element under mutable
              // bit 0x80.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                programmingLanguages_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000080;
              }
              programmingLanguages_.add(input.readBytes());
              break;
            }
            case 74: {
              // Tag 74 = 9 << 3 | 2: databases, mutable bit 0x100.
              if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                databases_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000100;
              }
              databases_.add(input.readBytes());
              break;
            }
            case 82: {
              // Tag 82 = 10 << 3 | 2: licenses, mutable bit 0x200.
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                licenses_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000200;
              }
              licenses_.add(input.readBytes());
              break;
            }
            case 90: {
              // Tag 90 = 11 << 3 | 2: interfaces, mutable bit 0x400.
              if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                interfaces_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000400;
              }
              interfaces_.add(input.readBytes());
              break;
            }
            case 98: {
              // Tag 98 = 12 << 3 | 2: audiences, mutable bit 0x800.
              if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                audiences_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000800;
              }
              audiences_.add(input.readBytes());
              break;
            }
            case 106: {
              // Tag 106 = 13 << 3 | 2: topics, mutable bit 0x1000.
              if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                topics_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00001000;
              }
              topics_.add(input.readBytes());
              break;
            }
            case 114: {
              // Tag 114 = 14 << 3 | 2: status, mutable bit 0x2000.
              if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                status_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00002000;
              }
              status_.add(input.readBytes());
              break;
            }
            case 122: {
              // Tag 122 = 15 << 3 | 2: translations, mutable bit 0x4000; this is the last field
              // whose tag fits in one varint byte.
              if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                translations_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00004000;
              }
              translations_.add(input.readBytes());
              break;
            }
            case 128: {
              // Tag 128 = 16 << 3 | 0: donations. The presence bit is 0x40 in the message, while
              // the builder keeps the same field at 0x8000.
              bitField0_ |= 0x00000040;
              donations_ = input.readBool();
              break;
            }
            case 138: {
              // Tag 138 = 17 << 3 | 2. readMessage reads a length prefix, parses exactly that many
              // bytes as a Person with its PARSER, and passes the registry down. The list is
              // created under mutable bit 0x10000.
              if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                maintainers_ = new java.util.ArrayList<boa.types.Shared.Person>();
                mutable_bitField0_ |= 0x00010000;
              }
              maintainers_.add(input.readMessage(boa.types.Shared.Person.PARSER, extensionRegistry));
              break;
            }
            case 146: {
              // Tag 146 = 18 << 3 | 2: developers, parsed as Person messages under mutable bit
              // 0x20000.
              if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                developers_ = new java.util.ArrayList<boa.types.Shared.Person>();
                mutable_bitField0_ |= 0x00020000;
              }
              developers_.add(input.readMessage(boa.types.Shared.Person.PARSER, extensionRegistry));
              break;
            }
            case 154: {
              // Tag 154 = 19 << 3 | 2: code_repositories, parsed with CodeRepository.PARSER under
              // mutable bit 0x40000.
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                codeRepositories_ = new java.util.ArrayList<boa.types.Code.CodeRepository>();
                mutable_bitField0_ |= 0x00040000;
              }
              codeRepositories_.add(input.readMessage(boa.types.Code.CodeRepository.PARSER, extensionRegistry));
              break;
            }
            case 162: {
              // Tag 162 = 20 << 3 | 2: issue_repositories, parsed with IssueRepository.PARSER
              // under mutable bit 0x80000.
              if (!((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                issueRepositories_ = new java.util.ArrayList<boa.types.Issues.IssueRepository>();
                mutable_bitField0_ |= 0x00080000;
              }
              issueRepositories_.add(input.readMessage(boa.types.Issues.IssueRepository.PARSER, extensionRegistry));
              break;
            }
            case 168: {
              // Tag 168 = 21 << 3 | 0: kind arrives as a raw enum number, which is not yet known
              // to map to a constant.
              int rawValue = input.readEnum();
              boa.types.Toplevel.Project.ForgeKind value = boa.types.Toplevel.Project.ForgeKind.valueOf(rawValue);
              // Numbers outside 0 to 4 have no constant. They go to unknownFields as varint field
              // 21, and kind stays unset. Example: raw 9 gives valueOf(9) == null, so hasKind() is
              // false and isInitialized() fails, while writeTo still emits the 9 from the unknown
              // fields.
              if (value == null) {
                unknownFields.mergeVarintField(21, rawValue);
              } else {
                bitField0_ |= 0x00000080;
                kind_ = value;
              }
              break;
            }
            case 176: {
              // Tag 176 = 22 << 3 | 0: forked as a varint boolean, presence bit 0x100.
              bitField0_ |= 0x00000100;
              forked_ = input.readBool();
              break;
            }
            case 184: {
              bitField0_ |= 0x00000200;
              // Tag 184 = 23 << 3 | 0: forks as int32. A negative value occupies ten bytes on the
              // wire but reads back to the same int.
              forks_ = input.readInt32();
              break;
            }
            case 192: {
              bitField0_ |= 0x00000400;
              // Tag 192 = 24 << 3 | 0: stars as int32, presence bit 0x400.
              stars_ = input.readInt32();
              break;
            }
            case 200: {
              // Tag 200 = 25 << 3 | 0: one unpacked int32 of programming_languages_locs per tag.
              if (!((mutable_bitField0_ & 0x01000000) == 0x01000000)) {
                programmingLanguagesLocs_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x01000000;
              }
              programmingLanguagesLocs_.add(input.readInt32());
              break;
            }
            case 202: {
              // Tag 202 = 25 << 3 | 2: the packed form, a byte length followed by varints back to
              // back. pushLimit caps reads at that length so the loop stops at the end of the run,
              // and popLimit restores the enclosing limit. Both tags feed the same list, so mixed
              // encodings are appended in input order.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // The list is created here only for a non-empty run, so a zero-length run leaves the
              // default empty list; if tag 200 already created the list, it is reused.
              if (!((mutable_bitField0_ & 0x01000000) == 0x01000000) && input.getBytesUntilLimit() > 0) {
                programmingLanguagesLocs_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x01000000;
              }
              while (input.getBytesUntilLimit() > 0) {
                programmingLanguagesLocs_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 208: {
              // Tag 208 = 26 << 3 | 0: the size field, presence bit 0x800.
              bitField0_ |= 0x00000800;
              size_ = input.readInt32();
              break;
            }
            case 218: {
              // Tag 218 = 27 << 3 | 2: main_language, kept as bytes like the other strings.
              bitField0_ |= 0x00001000;
              mainLanguage_ = input.readBytes();
              break;
            }
            case 224: {
              // Tag 224 = 28 << 3 | 0: noast, presence bit 0x2000.
              bitField0_ |= 0x00002000;
              noast_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped the same way, so callers see a single exception type
        // that carries the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike: each list created by this call is wrapped read-only,
        // so neither the finished message nor a partial one attached to an exception can be
        // changed through its list getters. Lists that were never created keep their defaults from
        // initFields.
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          operatingSystems_ = new com.google.protobuf.UnmodifiableLazyStringList(operatingSystems_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          programmingLanguages_ = new com.google.protobuf.UnmodifiableLazyStringList(programmingLanguages_);
        }
        if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
          databases_ = new com.google.protobuf.UnmodifiableLazyStringList(databases_);
        }
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          licenses_ = new com.google.protobuf.UnmodifiableLazyStringList(licenses_);
        }
        if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
          interfaces_ = new com.google.protobuf.UnmodifiableLazyStringList(interfaces_);
        }
        if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
          audiences_ = new com.google.protobuf.UnmodifiableLazyStringList(audiences_);
        }
        if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
          topics_ = new com.google.protobuf.UnmodifiableLazyStringList(topics_);
        }
        if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
          status_ = new com.google.protobuf.UnmodifiableLazyStringList(status_);
        }
        if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
          translations_ = new com.google.protobuf.UnmodifiableLazyStringList(translations_);
        }
        if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
          // Message and integer lists use Collections.unmodifiableList instead of the lazy string
          // wrapper.
          maintainers_ = java.util.Collections.unmodifiableList(maintainers_);
        }
        if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
          developers_ = java.util.Collections.unmodifiableList(developers_);
        }
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          codeRepositories_ = java.util.Collections.unmodifiableList(codeRepositories_);
        }
        if (((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
          issueRepositories_ = java.util.Collections.unmodifiableList(issueRepositories_);
        }
        if (((mutable_bitField0_ & 0x01000000) == 0x01000000)) {
          programmingLanguagesLocs_ = java.util.Collections.unmodifiableList(programmingLanguagesLocs_);
        }
        // Freezes the collected unknown fields, including kind numbers ForgeKind lacks, into the
        // message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the Project message descriptor that the outer static block resolved from the
     * embedded schema.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return boa.types.Toplevel.internal_static_boa_types_Project_descriptor;
    }
    
    /**
     * Reflection table for generic field access. ensureFieldAccessorsInitialized binds the
     * camel-case names to Project and Builder methods on its first call and returns the same table
     * afterwards.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return boa.types.Toplevel.internal_static_boa_types_Project_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Project.class, Builder.class);
    }
    
    /**
     * Backing object for the static parseFrom and parseDelimitedFrom helpers. parsePartialFrom
     * returns a message even when required fields are missing; the library's parseFrom methods
     * then check isInitialized and throw if it fails.
     */
    public static com.google.protobuf.Parser<Project> PARSER =
        new com.google.protobuf.AbstractParser<Project>() {
      public Project parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call makes a new message through the parsing constructor, so PARSER holds no state
        // between calls.
        return new Project(input, extensionRegistry);
      }
    };
    
    @Override
    public com.google.protobuf.Parser<Project> getParserForType() {
      // The same shared PARSER for every Project.
      return PARSER;
    }
    
    /**
     * Protobuf enum {@code boa.types.Project.ForgeKind}
     */
    public enum ForgeKind
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <code>OTHER = 0;</code>
       */
      OTHER(0, 0),
      /**
       * <code>SOURCEFORGE = 1;</code>
       */
      SOURCEFORGE(1, 1),
      /**
       * <code>GITHUB = 2;</code>
       */
      GITHUB(3, 2),
      /**
       * <code>APACHE = 3;</code>
       */
      APACHE(5, 3),
      /**
       * <code>QUALITAS = 4;</code>
       */
      QUALITAS(6, 4),
      /**
       * Each constant holds two numbers: its position in the descriptor's value list, aliases
       * counted, and its wire number. They diverge from GITHUB on because the aliases SF and GH
       * take positions 2 and 4. For example GITHUB is (3, 2), and QUALITAS is (6, 4).
       */
      ;
      
      /**
       * <code>SF = 1;</code> (alias of SOURCEFORGE)
       */
      public static final ForgeKind SF = SOURCEFORGE;
      /**
       * <code>GH = 2;</code> (alias of GITHUB)
       */
      public static final ForgeKind GH = GITHUB;
      
      /**
       * <code>OTHER = 0;</code>
       */
      public static final int OTHER_VALUE = 0;
      /**
       * <code>SOURCEFORGE = 1;</code>
       */
      public static final int SOURCEFORGE_VALUE = 1;
      /**
       * <code>SF = 1;</code>
       */
      public static final int SF_VALUE = 1;
      /**
       * <code>GITHUB = 2;</code>
       */
      public static final int GITHUB_VALUE = 2;
      /**
       * <code>GH = 2;</code>
       */
      public static final int GH_VALUE = 2;
      /**
       * <code>APACHE = 3;</code>
       */
      public static final int APACHE_VALUE = 3;
      /**
       * <code>QUALITAS = 4;</code>
       */
      public static final int QUALITAS_VALUE = 4;
      
      
      /**
       * The wire number, not the ordinal or descriptor index: GITHUB.getNumber() is 2, and GH is
       * the same object, so it returns 2 as well.
       */
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number to its primary constant; 1 and 2 give SOURCEFORGE and GITHUB, which SF
       * and GH alias. Numbers outside 0 to 4 give null instead of an exception, and the parser
       * relies on that to send unknown kinds to the unknown fields.
       */
      public static ForgeKind valueOf(int value) {
        switch (value) {
          case 0: return OTHER;
          case 1: return SOURCEFORGE;
          case 2: return GITHUB;
          case 3: return APACHE;
          case 4: return QUALITAS;
          default: return null;
        }
      }
      
      /**
       * Number-to-constant lookup for the runtime. It defers to valueOf(int), so unknown numbers
       * come back as null here too.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<ForgeKind>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * One shared anonymous map, created when the enum class loads.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<ForgeKind>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ForgeKind>() {
              public ForgeKind findValueByNumber(int number) {
                return ForgeKind.valueOf(number);
              }
            };
      
      /**
       * Indexes the descriptor's value list by the index field, not the wire number: APACHE has
       * number 3 but sits at entry 5, after the two aliases.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        // The enum descriptor, the same for every constant.
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // Taken by position 0 among the enum types nested in Project's descriptor.
        return boa.types.Toplevel.Project.getDescriptor().getEnumTypes().get(0);
      }
      
      // indexed by descriptor value index, aliases included
      private static final ForgeKind[] VALUES = {
        OTHER, SOURCEFORGE, SF, GITHUB, GH, APACHE, QUALITAS,
      };
      
      /**
       * Converts a reflection descriptor back to a constant by its position. Example: the
       * descriptor for GH has index 4, and VALUES[4] is GH, which is the GITHUB object. A
       * descriptor of another enum type is rejected first, since its index would select an
       * unrelated constant.
       */
      public static ForgeKind valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      
      /**
       * Position in the descriptor's value list, aliases counted; used by getValueDescriptor.
       */
      private final int index;
      /**
       * Wire number returned by getNumber and written by writeTo.
       */
      private final int value;
      
      /**
       * Positions skip 2 and 4 because the aliases SF and GH hold those slots in the descriptor.
       */
      private ForgeKind(int index, int value) {
        this.index = index;
        this.value = value;
      }
      
      // @@protoc_insertion_point(enum_scope:boa.types.Project.ForgeKind)
    }
    
    /**
     * Presence bits of a parsed or built message: 0x1 id, 0x2 name, 0x4 project_url, 0x8
     * homepage_url, 0x10 created_date, 0x20 description, 0x40 donations, 0x80 kind, 0x100 forked,
     * 0x200 forks, 0x400 stars, 0x800 size, 0x1000 main_language, 0x2000 noast. Repeated fields
     * have no bit here; an empty list means absent.
     */
    private int bitField0_;
    // required string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below swap between them and cache
     * whichever form was requested.
     */
    private java.lang.Object id_;
    /**
     * <code>required string id = 1;</code>
     */
    public boolean hasId() {
      // Set by parse tag 10 or carried over from builder bit 0x1 by buildPartial; required, so
      // false makes isInitialized fail.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string id = 1;</code>
     */
    public java.lang.String getId() {
      // Returns the cached String if there is one; otherwise decodes the stored bytes.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay as the ByteString, so
        // getIdBytes and writeTo still return the original bytes, while getId callers get a
        // decoded string with replacement characters, decoded again on each call.
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes a String once and stores the ByteString in its place, so repeated serialization
      // skips re-encoding; a later getId decodes and caches the String again.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // required string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.Object name_;
    /**
     * <code>required string name = 2;</code>
     */
    public boolean hasName() {
      // Bit 0x2, set by parse tag 18 or from builder bit 0x2; required like id.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string name = 2;</code>
     */
    public java.lang.String getName() {
      // Same decode-and-cache rule as getId, including the UTF-8 validity check before caching.
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getNameBytes() {
      // Converts and caches the bytes as getIdBytes does; writeTo and getSerializedSize call this,
      // so serializing leaves name_ in byte form.
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // required string project_url = 3;
    public static final int PROJECT_URL_FIELD_NUMBER = 3;
    private java.lang.Object projectUrl_;
    /**
     * <code>required string project_url = 3;</code>
     */
    public boolean hasProjectUrl() {
      // Bit 0x4, from tag 26 or builder bit 0x4; the third required field.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string project_url = 3;</code>
     */
    public java.lang.String getProjectUrl() {
      // Decodes and caches like getId; bytes that are not valid UTF-8 are decoded again on each
      // call.
      java.lang.Object ref = projectUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          projectUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string project_url = 3;</code>
     */
    public com.google.protobuf.ByteString
        getProjectUrlBytes() {
      // Byte form used by writeTo for field 3; the String, if cached, is replaced by the bytes.
      java.lang.Object ref = projectUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        projectUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string homepage_url = 4;
    public static final int HOMEPAGE_URL_FIELD_NUMBER = 4;
    private java.lang.Object homepageUrl_;
    /**
     * <code>optional string homepage_url = 4;</code>
     */
    public boolean hasHomepageUrl() {
      // Bit 0x8, from tag 34 or builder bit 0x8; optional, so false does not affect isInitialized.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string homepage_url = 4;</code>
     */
    public java.lang.String getHomepageUrl() {
      // Same caching rule as getId; "" when unset.
      java.lang.Object ref = homepageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          homepageUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string homepage_url = 4;</code>
     */
    public com.google.protobuf.ByteString
        getHomepageUrlBytes() {
      java.lang.Object ref = homepageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        homepageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional uint64 created_date = 5;
    public static final int CREATED_DATE_FIELD_NUMBER = 5;
    private long createdDate_;
    /**
     * <code>optional uint64 created_date = 5;</code>
     */
    public boolean hasCreatedDate() {
      // Bit 0x10, from tag 40 or builder bit 0x10.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional uint64 created_date = 5;</code>
     */
    public long getCreatedDate() {
      // Returns 0 when unset; hasCreatedDate tells a stored 0 from no value.
      return createdDate_;
    }
    
    // optional string description = 6;
    public static final int DESCRIPTION_FIELD_NUMBER = 6;
    private java.lang.Object description_;
    /**
     * <code>optional string description = 6;</code>
     */
    public boolean hasDescription() {
      // Bit 0x20, from tag 50 or builder bit 0x20.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string description = 6;</code>
     */
    public java.lang.String getDescription() {
      // Same caching rule as getId; "" when unset.
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          description_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string description = 6;</code>
     */
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // Byte form written by writeTo as field 6.
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        description_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // repeated string operating_systems = 7;
    public static final int OPERATING_SYSTEMS_FIELD_NUMBER = 7;
    /**
     * Elements are held as String or ByteString and converted on demand. After parsing it is a
     * read-only wrapper or the default from initFields; after buildPartial it is the list handed
     * over by the builder.
     */
    private com.google.protobuf.LazyStringList operatingSystems_;
    /**
     * <code>repeated string operating_systems = 7;</code>
     */
    public java.util.List<String>
        getOperatingSystemsList() {
      // Returns the stored list itself rather than a copy.
      return operatingSystems_;
    }
    /**
     * <code>repeated string operating_systems = 7;</code>
     */
    public int getOperatingSystemsCount() {
      // 0 for an absent field, since repeated strings have no presence bit.
      return operatingSystems_.size();
    }
    /**
     * <code>repeated string operating_systems = 7;</code>
     */
    public java.lang.String getOperatingSystems(int index) {
      return operatingSystems_.get(index);
    }
    /**
     * <code>repeated string operating_systems = 7;</code>
     */
    public com.google.protobuf.ByteString
        getOperatingSystemsBytes(int index) {
      // getByteString returns one element in byte form, converting it if it is held as a String.
      return operatingSystems_.getByteString(index);
    }
    
    // repeated string programming_languages = 8;
    public static final int PROGRAMMING_LANGUAGES_FIELD_NUMBER = 8;
    /**
     * Field 8, read from tag 66; same storage rules as operatingSystems_.
     */
    private com.google.protobuf.LazyStringList programmingLanguages_;
    /**
     * <code>repeated string programming_languages = 8;</code>
     */
    public java.util.List<String>
        getProgrammingLanguagesList() {
      // The stored list itself, no copy.
      return programmingLanguages_;
    }
    /**
     * <code>repeated string programming_languages = 8;</code>
     */
    public int getProgrammingLanguagesCount() {
      return programmingLanguages_.size();
    }
    /**
     * <code>repeated string programming_languages = 8;</code>
     */
    public java.lang.String getProgrammingLanguages(int index) {
      return programmingLanguages_.get(index);
    }
    /**
     * <code>repeated string programming_languages = 8;</code>
     */
    public com.google.protobuf.ByteString
        getProgrammingLanguagesBytes(int index) {
      return programmingLanguages_.getByteString(index);
    }
    
    // repeated string databases = 9;
    public static final int DATABASES_FIELD_NUMBER = 9;
    /**
     * Field 9, read from tag 74; same storage rules as the other string lists.
     */
    private com.google.protobuf.LazyStringList databases_;
    /**
     * <code>repeated string databases = 9;</code>
     */
    public java.util.List<String>
        getDatabasesList() {
      return databases_;
    }
    /**
     * <code>repeated string databases = 9;</code>
     */
    public int getDatabasesCount() {
      return databases_.size();
    }
    /**
     * <code>repeated string databases = 9;</code>
     */
    public java.lang.String getDatabases(int index) {
      return databases_.get(index);
    }
    /**
     * <code>repeated string databases = 9;</code>
     */
    public com.google.protobuf.ByteString
        getDatabasesBytes(int index) {
      return databases_.getByteString(index);
    }
    
    // repeated string licenses = 10;
    public static final int LICENSES_FIELD_NUMBER = 10;
    /**
     * Field 10, read from tag 82.
     */
    private com.google.protobuf.LazyStringList licenses_;
    /**
     * <code>repeated string licenses = 10;</code>
     */
    public java.util.List<String>
        getLicensesList() {
      return licenses_;
    }
    /**
     * <code>repeated string licenses = 10;</code>
     */
    public int getLicensesCount() {
      return licenses_.size();
    }
    /**
     * <code>repeated string licenses = 10;</code>
     */
    public java.lang.String getLicenses(int index) {
      return licenses_.get(index);
    }
    /**
     * <code>repeated string licenses = 10;</code>
     */
    public com.google.protobuf.ByteString
        getLicensesBytes(int index) {
      return licenses_.getByteString(index);
    }
    
    // repeated string interfaces = 11;
    public static final int INTERFACES_FIELD_NUMBER = 11;
    /**
     * Field 11, read from tag 90.
     */
    private com.google.protobuf.LazyStringList interfaces_;
    /**
     * <code>repeated string interfaces = 11;</code>
     */
    public java.util.List<String>
        getInterfacesList() {
      return interfaces_;
    }
    /**
     * <code>repeated string interfaces = 11;</code>
     */
    public int getInterfacesCount() {
      return interfaces_.size();
    }
    /**
     * <code>repeated string interfaces = 11;</code>
     */
    public java.lang.String getInterfaces(int index) {
      return interfaces_.get(index);
    }
    /**
     * <code>repeated string interfaces = 11;</code>
     */
    public com.google.protobuf.ByteString
        getInterfacesBytes(int index) {
      return interfaces_.getByteString(index);
    }
    
    // repeated string audiences = 12;
    public static final int AUDIENCES_FIELD_NUMBER = 12;
    /**
     * Field 12, read from tag 98.
     */
    private com.google.protobuf.LazyStringList audiences_;
    /**
     * <code>repeated string audiences = 12;</code>
     */
    public java.util.List<String>
        getAudiencesList() {
      return audiences_;
    }
    /**
     * <code>repeated string audiences = 12;</code>
     */
    public int getAudiencesCount() {
      return audiences_.size();
    }
    /**
     * <code>repeated string audiences = 12;</code>
     */
    public java.lang.String getAudiences(int index) {
      return audiences_.get(index);
    }
    /**
     * <code>repeated string audiences = 12;</code>
     */
    public com.google.protobuf.ByteString
        getAudiencesBytes(int index) {
      return audiences_.getByteString(index);
    }
    
    // repeated string topics = 13;
    public static final int TOPICS_FIELD_NUMBER = 13;
    /**
     * Field 13, read from tag 106.
     */
    private com.google.protobuf.LazyStringList topics_;
    /**
     * <code>repeated string topics = 13;</code>
     */
    public java.util.List<String>
        getTopicsList() {
      return topics_;
    }
    /**
     * <code>repeated string topics = 13;</code>
     */
    public int getTopicsCount() {
      return topics_.size();
    }
    /**
     * <code>repeated string topics = 13;</code>
     */
    public java.lang.String getTopics(int index) {
      return topics_.get(index);
    }
    /**
     * <code>repeated string topics = 13;</code>
     */
    public com.google.protobuf.ByteString
        getTopicsBytes(int index) {
      return topics_.getByteString(index);
    }
    
    // repeated string status = 14;
    public static final int STATUS_FIELD_NUMBER = 14;
    /**
     * Field 14, read from tag 114; a list despite the singular name.
     */
    private com.google.protobuf.LazyStringList status_;
    /**
     * <code>repeated string status = 14;</code>
     */
    public java.util.List<String>
        getStatusList() {
      return status_;
    }
    /**
     * <code>repeated string status = 14;</code>
     */
    public int getStatusCount() {
      return status_.size();
    }
    /**
     * <code>repeated string status = 14;</code>
     */
    public java.lang.String getStatus(int index) {
      return status_.get(index);
    }
    /**
     * <code>repeated string status = 14;</code>
     */
    public com.google.protobuf.ByteString
        getStatusBytes(int index) {
      return status_.getByteString(index);
    }
    
    // repeated string translations = 15;
    public static final int TRANSLATIONS_FIELD_NUMBER = 15;
    /**
     * Field 15, read from tag 122, the last field with a one-byte tag.
     */
    private com.google.protobuf.LazyStringList translations_;
    /**
     * <code>repeated string translations = 15;</code>
     */
    public java.util.List<String>
        getTranslationsList() {
      return translations_;
    }
    /**
     * <code>repeated string translations = 15;</code>
     */
    public int getTranslationsCount() {
      return translations_.size();
    }
    /**
     * <code>repeated string translations = 15;</code>
     */
    public java.lang.String getTranslations(int index) {
      return translations_.get(index);
    }
    /**
     * <code>repeated string translations = 15;</code>
     */
    public com.google.protobuf.ByteString
        getTranslationsBytes(int index) {
      return translations_.getByteString(index);
    }
    
    // optional bool donations = 16;
    public static final int DONATIONS_FIELD_NUMBER = 16;
    private boolean donations_;
    /**
     * <code>optional bool donations = 16;</code>
     */
    public boolean hasDonations() {
      // Message bit 0x40. It comes from parse tag 128 or from builder bit 0x8000 in buildPartial,
      // so the two classes keep this flag at different positions.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional bool donations = 16;</code>
     */
    public boolean getDonations() {
      // false when unset.
      return donations_;
    }
    
    // repeated .boa.types.Person maintainers = 17;
    public static final int MAINTAINERS_FIELD_NUMBER = 17;
    /**
     * Person messages. The default is an empty list from initFields; the parser installs a
     * read-only wrapper, and buildPartial installs the builder's list.
     */
    private java.util.List<boa.types.Shared.Person> maintainers_;
    /**
     * <code>repeated .boa.types.Person maintainers = 17;</code>
     */
    public java.util.List<boa.types.Shared.Person> getMaintainersList() {
      return maintainers_;
    }
    /**
     * <code>repeated .boa.types.Person maintainers = 17;</code>
     */
    public java.util.List<? extends boa.types.Shared.PersonOrBuilder> 
        getMaintainersOrBuilderList() {
      // The same list object typed as PersonOrBuilder; no copy is made.
      return maintainers_;
    }
    /**
     * <code>repeated .boa.types.Person maintainers = 17;</code>
     */
    public int getMaintainersCount() {
      // 0 when the field is absent.
      return maintainers_.size();
    }
    /**
     * <code>repeated .boa.types.Person maintainers = 17;</code>
     */
    public boa.types.Shared.Person getMaintainers(int index) {
      return maintainers_.get(index);
    }
    /**
     * <code>repeated .boa.types.Person maintainers = 17;</code>
     */
    public boa.types.Shared.PersonOrBuilder getMaintainersOrBuilder(
        int index) {
      return maintainers_.get(index);
    }
    
    // repeated .boa.types.Person developers = 18;
    public static final int DEVELOPERS_FIELD_NUMBER = 18;
    /**
     * Field 18 Person messages, stored as maintainers_ is.
     */
    private java.util.List<boa.types.Shared.Person> developers_;
    /**
     * <code>repeated .boa.types.Person developers = 18;</code>
     */
    public java.util.List<boa.types.Shared.Person> getDevelopersList() {
      return developers_;
    }
    /**
     * <code>repeated .boa.types.Person developers = 18;</code>
     */
    public java.util.List<? extends boa.types.Shared.PersonOrBuilder> 
        getDevelopersOrBuilderList() {
      return developers_;
    }
    /**
     * <code>repeated .boa.types.Person developers = 18;</code>
     */
    public int getDevelopersCount() {
      return developers_.size();
    }
    /**
     * <code>repeated .boa.types.Person developers = 18;</code>
     */
    public boa.types.Shared.Person getDevelopers(int index) {
      return developers_.get(index);
    }
    /**
     * <code>repeated .boa.types.Person developers = 18;</code>
     */
    public boa.types.Shared.PersonOrBuilder getDevelopersOrBuilder(
        int index) {
      return developers_.get(index);
    }
    
    // repeated .boa.types.CodeRepository code_repositories = 19;
    public static final int CODE_REPOSITORIES_FIELD_NUMBER = 19;
    /**
     * Field 19 CodeRepository messages; isInitialized checks each entry.
     */
    private java.util.List<boa.types.Code.CodeRepository> codeRepositories_;
    /**
     * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
     */
    public java.util.List<boa.types.Code.CodeRepository> getCodeRepositoriesList() {
      return codeRepositories_;
    }
    /**
     * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
     */
    public java.util.List<? extends boa.types.Code.CodeRepositoryOrBuilder> 
        getCodeRepositoriesOrBuilderList() {
      return codeRepositories_;
    }
    /**
     * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
     */
    public int getCodeRepositoriesCount() {
      return codeRepositories_.size();
    }
    /**
     * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
     */
    public boa.types.Code.CodeRepository getCodeRepositories(int index) {
      return codeRepositories_.get(index);
    }
    /**
     * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
     */
    public boa.types.Code.CodeRepositoryOrBuilder getCodeRepositoriesOrBuilder(
        int index) {
      return codeRepositories_.get(index);
    }
    
    // repeated .boa.types.IssueRepository issue_repositories = 20;
    public static final int ISSUE_REPOSITORIES_FIELD_NUMBER = 20;
    /**
     * Field 20 IssueRepository messages; isInitialized checks each entry.
     */
    private java.util.List<boa.types.Issues.IssueRepository> issueRepositories_;
    /**
     * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
     */
    public java.util.List<boa.types.Issues.IssueRepository> getIssueRepositoriesList() {
      return issueRepositories_;
    }
    /**
     * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
     */
    public java.util.List<? extends boa.types.Issues.IssueRepositoryOrBuilder> 
        getIssueRepositoriesOrBuilderList() {
      return issueRepositories_;
    }
    /**
     * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
     */
    public int getIssueRepositoriesCount() {
      return issueRepositories_.size();
    }
    /**
     * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
     */
    public boa.types.Issues.IssueRepository getIssueRepositories(int index) {
      return issueRepositories_.get(index);
    }
    /**
     * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
     */
    public boa.types.Issues.IssueRepositoryOrBuilder getIssueRepositoriesOrBuilder(
        int index) {
      return issueRepositories_.get(index);
    }
    
    // required .boa.types.Project.ForgeKind kind = 21;
    public static final int KIND_FIELD_NUMBER = 21;
    private boa.types.Toplevel.Project.ForgeKind kind_;
    /**
     * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
     */
    public boolean hasKind() {
      // Bit 0x80 in the message, 0x100000 in the builder. The parser leaves it clear when the
      // number on the wire has no constant.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
     */
    public boa.types.Toplevel.Project.ForgeKind getKind() {
      // OTHER when unset, because initFields sets that value.
      return kind_;
    }
    
    // optional bool forked = 22;
    public static final int FORKED_FIELD_NUMBER = 22;
    private boolean forked_;
    /**
     * <code>optional bool forked = 22;</code>
     */
    public boolean hasForked() {
      // Bit 0x100 here, 0x200000 in the builder.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional bool forked = 22;</code>
     */
    public boolean getForked() {
      return forked_;
    }
    
    // optional int32 forks = 23;
    public static final int FORKS_FIELD_NUMBER = 23;
    private int forks_;
    /**
     * <code>optional int32 forks = 23;</code>
     */
    public boolean hasForks() {
      // Bit 0x200 here, 0x400000 in the builder.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional int32 forks = 23;</code>
     */
    public int getForks() {
      return forks_;
    }
    
    // optional int32 stars = 24;
    public static final int STARS_FIELD_NUMBER = 24;
    private int stars_;
    /**
     * <code>optional int32 stars = 24;</code>
     */
    public boolean hasStars() {
      // Bit 0x400 here, 0x800000 in the builder.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional int32 stars = 24;</code>
     */
    public int getStars() {
      return stars_;
    }
    
    // repeated int32 programming_languages_locs = 25;
    public static final int PROGRAMMING_LANGUAGES_LOCS_FIELD_NUMBER = 25;
    /**
     * Boxed Integers, filled by both the unpacked tag 200 and the packed tag 202.
     */
    private java.util.List<java.lang.Integer> programmingLanguagesLocs_;
    /**
     * <code>repeated int32 programming_languages_locs = 25;</code>
     */
    public java.util.List<java.lang.Integer>
        getProgrammingLanguagesLocsList() {
      return programmingLanguagesLocs_;
    }
    /**
     * <code>repeated int32 programming_languages_locs = 25;</code>
     */
    public int getProgrammingLanguagesLocsCount() {
      return programmingLanguagesLocs_.size();
    }
    /**
     * <code>repeated int32 programming_languages_locs = 25;</code>
     */
    public int getProgrammingLanguagesLocs(int index) {
      // Unboxes the stored Integer for the given position.
      return programmingLanguagesLocs_.get(index);
    }
    
    // optional int32 size = 26;
    public static final int SIZE_FIELD_NUMBER = 26;
    private int size_;
    /**
     * <code>optional int32 size = 26;</code>
     */
    public boolean hasSize() {
      // Bit 0x800 here, 0x2000000 in the builder. This is the schema's size field, not the encoded
      // length from getSerializedSize.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional int32 size = 26;</code>
     */
    public int getSize() {
      return size_;
    }
    
    // optional string main_language = 27;
    public static final int MAIN_LANGUAGE_FIELD_NUMBER = 27;
    private java.lang.Object mainLanguage_;
    /**
     * <code>optional string main_language = 27;</code>
     */
    public boolean hasMainLanguage() {
      // Bit 0x1000 here, 0x4000000 in the builder.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string main_language = 27;</code>
     */
    public java.lang.String getMainLanguage() {
      // Same caching rule as getId; "" when unset.
      java.lang.Object ref = mainLanguage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mainLanguage_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string main_language = 27;</code>
     */
    public com.google.protobuf.ByteString
        getMainLanguageBytes() {
      // Byte form written by writeTo as field 27.
      java.lang.Object ref = mainLanguage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mainLanguage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional bool noast = 28;
    public static final int NOAST_FIELD_NUMBER = 28;
    private boolean noast_;
    /**
     * <code>optional bool noast = 28;</code>
     */
    public boolean hasNoast() {
      // Bit 0x2000 here, 0x8000000 in the builder.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional bool noast = 28;</code>
     */
    public boolean getNoast() {
      return noast_;
    }
    
    /**
     * Sets each of the 28 fields to its schema default without touching bitField0_. It runs at the
     * start of the parsing constructor and in the static block for the default instance. Strings
     * become "", numbers 0, booleans false, kind OTHER, and lists shared empty constants.
     */
    private void initFields() {
      id_ = "";
      name_ = "";
      projectUrl_ = "";
      homepageUrl_ = "";
      createdDate_ = 0L;
      description_ = "";
      operatingSystems_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      programmingLanguages_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      databases_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      licenses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      interfaces_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      audiences_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      topics_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      status_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      translations_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      donations_ = false;
      maintainers_ = java.util.Collections.emptyList();
      developers_ = java.util.Collections.emptyList();
      codeRepositories_ = java.util.Collections.emptyList();
      issueRepositories_ = java.util.Collections.emptyList();
      kind_ = boa.types.Toplevel.Project.ForgeKind.OTHER;
      forked_ = false;
      forks_ = 0;
      stars_ = 0;
      programmingLanguagesLocs_ = java.util.Collections.emptyList();
      size_ = 0;
      mainLanguage_ = "";
      noast_ = false;
    }
    /**
     * -1 means not yet computed, 0 means known incomplete, 1 means known complete. Caching is
     * possible because a message keeps its field values once built or parsed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the four required fields id, name, project_url and kind, then asks each nested
     * Person, CodeRepository and IssueRepository to check itself; the first failure ends the scan.
     * Optional fields and string lists take no part.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Answers from the cache after the first call, skipping the nested walk.
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProjectUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKind()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // An empty list passes at once; each present element must pass its own isInitialized.
      for (int i = 0; i < getMaintainersCount(); i++) {
        if (!getMaintainers(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getDevelopersCount(); i++) {
        if (!getDevelopers(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getCodeRepositoriesCount(); i++) {
        if (!getCodeRepositories(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getIssueRepositoriesCount(); i++) {
        if (!getIssueRepositories(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when all the checks above passed.
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in field-number order: singular fields only when their presence bit is
     * set, then one tag per list element, and unknown fields last. Nothing is checked here: an
     * incomplete message from buildPartial is written as it stands.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded. The call fills the size memo here and, through
      // computeMessageSize, in each nested message, and writeMessage reads those sizes for its
      // length prefixes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // getIdBytes may turn a cached String into bytes and keep that form in id_.
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getProjectUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getHomepageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // A negative long is written as the unsigned value 2^64 plus it, using ten bytes.
        output.writeUInt64(5, createdDate_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDescriptionBytes());
      }
      // Repeated strings are written element by element with the field tag repeated before each;
      // an empty list writes nothing.
      for (int i = 0; i < operatingSystems_.size(); i++) {
        output.writeBytes(7, operatingSystems_.getByteString(i));
      }
      for (int i = 0; i < programmingLanguages_.size(); i++) {
        output.writeBytes(8, programmingLanguages_.getByteString(i));
      }
      for (int i = 0; i < databases_.size(); i++) {
        output.writeBytes(9, databases_.getByteString(i));
      }
      for (int i = 0; i < licenses_.size(); i++) {
        output.writeBytes(10, licenses_.getByteString(i));
      }
      for (int i = 0; i < interfaces_.size(); i++) {
        output.writeBytes(11, interfaces_.getByteString(i));
      }
      for (int i = 0; i < audiences_.size(); i++) {
        output.writeBytes(12, audiences_.getByteString(i));
      }
      for (int i = 0; i < topics_.size(); i++) {
        output.writeBytes(13, topics_.getByteString(i));
      }
      for (int i = 0; i < status_.size(); i++) {
        output.writeBytes(14, status_.getByteString(i));
      }
      for (int i = 0; i < translations_.size(); i++) {
        output.writeBytes(15, translations_.getByteString(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Tag 128 needs two varint bytes, so a set donations flag costs three bytes in total.
        output.writeBool(16, donations_);
      }
      for (int i = 0; i < maintainers_.size(); i++) {
        // writeMessage writes the tag, the nested message's size, then its bytes.
        output.writeMessage(17, maintainers_.get(i));
      }
      for (int i = 0; i < developers_.size(); i++) {
        output.writeMessage(18, developers_.get(i));
      }
      for (int i = 0; i < codeRepositories_.size(); i++) {
        output.writeMessage(19, codeRepositories_.get(i));
      }
      for (int i = 0; i < issueRepositories_.size(); i++) {
        output.writeMessage(20, issueRepositories_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Writes the enum's wire number, for example 2 for GITHUB, not its ordinal or descriptor
        // index.
        output.writeEnum(21, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(22, forked_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(23, forks_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(24, stars_);
      }
      // Written unpacked, with tag 200 before each element, even when the list was parsed from the
      // packed tag 202; getSerializedSize counts two tag bytes per element to match.
      for (int i = 0; i < programmingLanguagesLocs_.size(); i++) {
        output.writeInt32(25, programmingLanguagesLocs_.get(i));
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(26, size_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(27, getMainLanguageBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBool(28, noast_);
      }
      // Re-emits unknown fields, including kind numbers ForgeKind lacks, after the known fields.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 until the first computation; the field values do not change afterwards, so the stored sum
     * stays valid.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up the encoded length of each field that writeTo emits, using the same presence tests
     * and the same order. The two methods must stay in step, or the length prefixes written by
     * enclosing messages will be wrong.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Later calls return the memo at once.
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeBytesSize counts the tag, the length varint and the bytes; for a 5-byte id that
        // is 1 + 1 + 5 = 7.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getProjectUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getHomepageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The tag takes one byte, and the value takes up to ten bytes as an unsigned varint.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, createdDate_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDescriptionBytes());
      }
      {
        // The data size without tags, plus one tag byte per element, since tag 58 fits in one
        // varint byte. Two elements "a" and "bc" give (1 + 1) + (1 + 2) = 5 data bytes plus 2 tag
        // bytes, 7 in all.
        int dataSize = 0;
        for (int i = 0; i < operatingSystems_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(operatingSystems_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getOperatingSystemsList().size();
      }
      {
        // Fields 8 to 15 repeat the same sum; their tags 66 to 122 are all below 128, so the
        // factor stays 1.
        int dataSize = 0;
        for (int i = 0; i < programmingLanguages_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(programmingLanguages_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getProgrammingLanguagesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < databases_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(databases_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getDatabasesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < licenses_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(licenses_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getLicensesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < interfaces_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(interfaces_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getInterfacesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < audiences_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(audiences_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getAudiencesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < topics_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(topics_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getTopicsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < status_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(status_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getStatusList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < translations_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(translations_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getTranslationsList().size();
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Tag 128 takes two bytes and the boolean one, so this adds 3.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(16, donations_);
      }
      for (int i = 0; i < maintainers_.size(); i++) {
        // computeMessageSize counts the two-byte tag 138, the length varint and the nested
        // message's own size, which is memoized on that message.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, maintainers_.get(i));
      }
      for (int i = 0; i < developers_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, developers_.get(i));
      }
      for (int i = 0; i < codeRepositories_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, codeRepositories_.get(i));
      }
      for (int i = 0; i < issueRepositories_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, issueRepositories_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // The two-byte tag 168 plus the number; numbers 0 to 4 take one byte.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(21, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(22, forked_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // A negative int32 is sized as a ten-byte varint, matching what writeTo emits.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(23, forks_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(24, stars_);
      }
      {
        // Tag 200 is at least 128, so each element costs two tag bytes, hence the factor 2.
        // Example: values 5 and 300 take 1 + 2 = 3 data bytes plus 2 × 2 = 4 tag bytes, 7 in all;
        // a negative value takes ten data bytes.
        int dataSize = 0;
        for (int i = 0; i < programmingLanguagesLocs_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(programmingLanguagesLocs_.get(i));
        }
        size += dataSize;
        size += 2 * getProgrammingLanguagesLocsList().size();
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(26, size_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getMainLanguageBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(28, noast_);
      }
      // Unknown fields, written last by writeTo, are counted last here too.
      size += getUnknownFields().getSerializedSize();
      // Stored only after the full sum, so a concurrent caller sees either -1 or the finished
      // value.
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to GeneratedMessage's replacement object, so the Java serialized
     * form follows that object rather than these fields.
     */
    @Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    
    /**
     * Each parseFrom overload delegates to PARSER; the library's parseFrom throws
     * InvalidProtocolBufferException when required fields are missing after the bytes are read.
     */
    public static Project parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Project parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as one message; trailing data after the message would be read as
     * more fields.
     */
    public static Project parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Project parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message.
     */
    public static Project parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Project parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
     * one another in one stream.
     */
    public static Project parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Project parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position; the caller keeps ownership of the stream and may
     * read further after this returns.
     */
    public static Project parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Project parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * A fresh builder with no bits set; its lists start as the shared empty defaults.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts empty and merges the prototype, so fields unset in the prototype stay unset. The
     * builder adopts the prototype's lists by reference until its first change to one of them.
     */
    public static Builder newBuilder(Project prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder pre-filled from this message, which itself stays unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * A builder nested under a parent builder; its changes reach the parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code boa.types.Project}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements boa.types.Toplevel.ProjectOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // The same descriptor that Project.getDescriptor returns.
        return boa.types.Toplevel.internal_static_boa_types_Project_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // The same table as Project's, bound to both classes on its first use.
        return boa.types.Toplevel.internal_static_boa_types_Project_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Project.class, Builder.class);
      }
      
      // Construct using boa.types.Toplevel.Project.newBuilder()
      private Builder() {
        // Top-level builder with no parent to notify.
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        // The parent link lets onChanged tell the enclosing builder about changes.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime flag GeneratedMessage.alwaysUseFieldBuilders is set, creates the four
       * message-list field builders at once; otherwise they are created lazily when a nested
       * builder is first requested.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getMaintainersFieldBuilder();
          getDevelopersFieldBuilder();
          getCodeRepositoriesFieldBuilder();
          getIssueRepositoriesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Restores each field to its default and drops its bit, including list-ownership bits, so
       * the next add allocates a fresh list. A message list held in a field builder is cleared
       * inside that field builder, which stays in place.
       */
      public Builder clear() {
        // Resets the base class state, such as the unknown fields, before this class's fields.
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        projectUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        homepageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        createdDate_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        operatingSystems_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        programmingLanguages_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        databases_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000100);
        licenses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        interfaces_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        audiences_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000800);
        topics_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00001000);
        status_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00002000);
        translations_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00004000);
        donations_ = false;
        // Donations sits at 0x8000 in the builder, unlike the 0x40 it occupies in the message.
        bitField0_ = (bitField0_ & ~0x00008000);
        // Without a field builder the plain list is reset; with one, only its contents are
        // cleared.
        if (maintainersBuilder_ == null) {
          maintainers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00010000);
        } else {
          maintainersBuilder_.clear();
        }
        if (developersBuilder_ == null) {
          developers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00020000);
        } else {
          developersBuilder_.clear();
        }
        if (codeRepositoriesBuilder_ == null) {
          codeRepositories_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
        } else {
          codeRepositoriesBuilder_.clear();
        }
        if (issueRepositoriesBuilder_ == null) {
          issueRepositories_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00080000);
        } else {
          issueRepositoriesBuilder_.clear();
        }
        kind_ = boa.types.Toplevel.Project.ForgeKind.OTHER;
        // Kind goes back to OTHER and loses bit 0x100000, so build fails until setKind is called
        // again.
        bitField0_ = (bitField0_ & ~0x00100000);
        forked_ = false;
        bitField0_ = (bitField0_ & ~0x00200000);
        forks_ = 0;
        bitField0_ = (bitField0_ & ~0x00400000);
        stars_ = 0;
        bitField0_ = (bitField0_ & ~0x00800000);
        programmingLanguagesLocs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x01000000);
        size_ = 0;
        bitField0_ = (bitField0_ & ~0x02000000);
        mainLanguage_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        noast_ = false;
        bitField0_ = (bitField0_ & ~0x08000000);
        return this;
      }
      
      /**
       * buildPartial also marks this builder's lists as shared, so after cloning both builders
       * copy a list before their first change to it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return boa.types.Toplevel.internal_static_boa_types_Project_descriptor;
      }
      
      public boa.types.Toplevel.Project getDefaultInstanceForType() {
        return boa.types.Toplevel.Project.getDefaultInstance();
      }
      
      /**
       * Same as buildPartial but throws UninitializedMessageException when isInitialized fails,
       * for example when kind was never set or a nested Person is incomplete.
       */
      public boa.types.Toplevel.Project build() {
        boa.types.Toplevel.Project result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Moves field values into a new Project without checking required fields. Builder bits 0x1
       * to 0x20 keep their positions, 0x8000 becomes 0x40, and the later scalar bits move down.
       * Example: a builder with id and kind set has bits 0x100001, and the result gets 0x81.
       */
      public boa.types.Toplevel.Project buildPartial() {
        boa.types.Toplevel.Project result = new boa.types.Toplevel.Project(this);
        // Scalar presence is read from this copy, while the list steps below clear ownership bits
        // in the live bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when unset, so the result holds the builder's defaults; only the
        // presence bit depends on the test.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.projectUrl_ = projectUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.homepageUrl_ = homepageUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.createdDate_ = createdDate_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.description_ = description_;
        // The list is wrapped read-only and its ownership bit cleared, so builder and result share
        // one list and the next builder change copies it first. Example: add "linux",
        // buildPartial, add "bsd": the result keeps ["linux"], and the builder holds a new
        // ["linux", "bsd"].
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          operatingSystems_ = new com.google.protobuf.UnmodifiableLazyStringList(
              operatingSystems_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.operatingSystems_ = operatingSystems_;
        // Same sharing step for fields 8 to 15, each under its own ownership bit.
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          programmingLanguages_ = new com.google.protobuf.UnmodifiableLazyStringList(
              programmingLanguages_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.programmingLanguages_ = programmingLanguages_;
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          databases_ = new com.google.protobuf.UnmodifiableLazyStringList(
              databases_);
          bitField0_ = (bitField0_ & ~0x00000100);
        }
        result.databases_ = databases_;
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          licenses_ = new com.google.protobuf.UnmodifiableLazyStringList(
              licenses_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.licenses_ = licenses_;
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          interfaces_ = new com.google.protobuf.UnmodifiableLazyStringList(
              interfaces_);
          bitField0_ = (bitField0_ & ~0x00000400);
        }
        result.interfaces_ = interfaces_;
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
          audiences_ = new com.google.protobuf.UnmodifiableLazyStringList(
              audiences_);
          bitField0_ = (bitField0_ & ~0x00000800);
        }
        result.audiences_ = audiences_;
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
          topics_ = new com.google.protobuf.UnmodifiableLazyStringList(
              topics_);
          bitField0_ = (bitField0_ & ~0x00001000);
        }
        result.topics_ = topics_;
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
          status_ = new com.google.protobuf.UnmodifiableLazyStringList(
              status_);
          bitField0_ = (bitField0_ & ~0x00002000);
        }
        result.status_ = status_;
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
          translations_ = new com.google.protobuf.UnmodifiableLazyStringList(
              translations_);
          bitField0_ = (bitField0_ & ~0x00004000);
        }
        result.translations_ = translations_;
        // Builder bit 0x8000 becomes message bit 0x40 for donations.
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00000040;
        }
        result.donations_ = donations_;
        // Without a field builder the list is shared as the string lists are. With one, the field
        // builder builds each nested element into an immutable list for the result.
        if (maintainersBuilder_ == null) {
          if (((bitField0_ & 0x00010000) == 0x00010000)) {
            maintainers_ = java.util.Collections.unmodifiableList(maintainers_);
            bitField0_ = (bitField0_ & ~0x00010000);
          }
          result.maintainers_ = maintainers_;
        } else {
          result.maintainers_ = maintainersBuilder_.build();
        }
        if (developersBuilder_ == null) {
          if (((bitField0_ & 0x00020000) == 0x00020000)) {
            developers_ = java.util.Collections.unmodifiableList(developers_);
            bitField0_ = (bitField0_ & ~0x00020000);
          }
          result.developers_ = developers_;
        } else {
          result.developers_ = developersBuilder_.build();
        }
        if (codeRepositoriesBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000)) {
            codeRepositories_ = java.util.Collections.unmodifiableList(codeRepositories_);
            bitField0_ = (bitField0_ & ~0x00040000);
          }
          result.codeRepositories_ = codeRepositories_;
        } else {
          result.codeRepositories_ = codeRepositoriesBuilder_.build();
        }
        if (issueRepositoriesBuilder_ == null) {
          if (((bitField0_ & 0x00080000) == 0x00080000)) {
            issueRepositories_ = java.util.Collections.unmodifiableList(issueRepositories_);
            bitField0_ = (bitField0_ & ~0x00080000);
          }
          result.issueRepositories_ = issueRepositories_;
        } else {
          result.issueRepositories_ = issueRepositoriesBuilder_.build();
        }
        // Builder bit 0x100000 becomes message bit 0x80 for kind; 0x200000 to 0x800000 then map to
        // 0x100 to 0x400.
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00000080;
        }
        result.kind_ = kind_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00000100;
        }
        result.forked_ = forked_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00000200;
        }
        result.forks_ = forks_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.stars_ = stars_;
        // The integer list is shared and its ownership bit 0x1000000 cleared, as with the other
        // lists.
        if (((bitField0_ & 0x01000000) == 0x01000000)) {
          programmingLanguagesLocs_ = java.util.Collections.unmodifiableList(programmingLanguagesLocs_);
          bitField0_ = (bitField0_ & ~0x01000000);
        }
        result.programmingLanguagesLocs_ = programmingLanguagesLocs_;
        // Builder bits 0x2000000, 0x4000000 and 0x8000000 become 0x800, 0x1000 and 0x2000.
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.mainLanguage_ = mainLanguage_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.noast_ = noast_;
        // The translated bits replace the result's bitField0_ in one assignment.
        result.bitField0_ = to_bitField0_;
        // Tells the base class that a build happened, which resets its change tracking for parent
        // notifications.
        onBuilt();
        return result;
      }
      
      /**
       * A Project takes the typed path below; any other message goes to the base class's
       * reflection-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof boa.types.Toplevel.Project) {
          return mergeFrom((boa.types.Toplevel.Project)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Singular fields set in other overwrite this builder's; repeated fields append other's
       * elements after this builder's; fields unset in other leave this builder as it is. Unknown
       * fields are merged last.
       */
      public Builder mergeFrom(boa.types.Toplevel.Project other) {
        // A reference check against the default instance: merging it would change nothing, so it
        // returns at once.
        if (other == boa.types.Toplevel.Project.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          // Copies the raw String-or-ByteString object, so no UTF-8 conversion happens during the
          // merge.
          id_ = other.id_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasProjectUrl()) {
          bitField0_ |= 0x00000004;
          projectUrl_ = other.projectUrl_;
          onChanged();
        }
        if (other.hasHomepageUrl()) {
          bitField0_ |= 0x00000008;
          homepageUrl_ = other.homepageUrl_;
          onChanged();
        }
        if (other.hasCreatedDate()) {
          // Scalar fields go through their setters, which set the builder bit and call onChanged.
          setCreatedDate(other.getCreatedDate());
        }
        if (other.hasDescription()) {
          bitField0_ |= 0x00000020;
          description_ = other.description_;
          onChanged();
        }
        // An empty builder list adopts other's list by reference and clears the ownership bit, so
        // nothing is copied until the builder changes it; a non-empty one is made mutable and
        // extended.
        if (!other.operatingSystems_.isEmpty()) {
          if (operatingSystems_.isEmpty()) {
            operatingSystems_ = other.operatingSystems_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureOperatingSystemsIsMutable();
            operatingSystems_.addAll(other.operatingSystems_);
          }
          onChanged();
        }
        // The same adopt-or-append rule holds for the other string lists below.
        if (!other.programmingLanguages_.isEmpty()) {
          if (programmingLanguages_.isEmpty()) {
            programmingLanguages_ = other.programmingLanguages_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureProgrammingLanguagesIsMutable();
            programmingLanguages_.addAll(other.programmingLanguages_);
          }
          onChanged();
        }
        if (!other.databases_.isEmpty()) {
          if (databases_.isEmpty()) {
            databases_ = other.databases_;
            bitField0_ = (bitField0_ & ~0x00000100);
          } else {
            ensureDatabasesIsMutable();
            databases_.addAll(other.databases_);
          }
          onChanged();
        }
        if (!other.licenses_.isEmpty()) {
          if (licenses_.isEmpty()) {
            licenses_ = other.licenses_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureLicensesIsMutable();
            licenses_.addAll(other.licenses_);
          }
          onChanged();
        }
        if (!other.interfaces_.isEmpty()) {
          if (interfaces_.isEmpty()) {
            interfaces_ = other.interfaces_;
            bitField0_ = (bitField0_ & ~0x00000400);
          } else {
            ensureInterfacesIsMutable();
            interfaces_.addAll(other.interfaces_);
          }
          onChanged();
        }
        if (!other.audiences_.isEmpty()) {
          if (audiences_.isEmpty()) {
            audiences_ = other.audiences_;
            bitField0_ = (bitField0_ & ~0x00000800);
          } else {
            ensureAudiencesIsMutable();
            audiences_.addAll(other.audiences_);
          }
          onChanged();
        }
        if (!other.topics_.isEmpty()) {
          if (topics_.isEmpty()) {
            topics_ = other.topics_;
            bitField0_ = (bitField0_ & ~0x00001000);
          } else {
            ensureTopicsIsMutable();
            topics_.addAll(other.topics_);
          }
          onChanged();
        }
        if (!other.status_.isEmpty()) {
          if (status_.isEmpty()) {
            status_ = other.status_;
            bitField0_ = (bitField0_ & ~0x00002000);
          } else {
            ensureStatusIsMutable();
            status_.addAll(other.status_);
          }
          onChanged();
        }
        if (!other.translations_.isEmpty()) {
          if (translations_.isEmpty()) {
            translations_ = other.translations_;
            bitField0_ = (bitField0_ & ~0x00004000);
          } else {
            ensureTranslationsIsMutable();
            translations_.addAll(other.translations_);
          }
          onChanged();
        }
        if (other.hasDonations()) {
          setDonations(other.getDonations());
        }
        // Two states, as in the getters: a plain list, or a RepeatedFieldBuilder once one exists.
        if (maintainersBuilder_ == null) {
          if (!other.maintainers_.isEmpty()) {
            if (maintainers_.isEmpty()) {
              maintainers_ = other.maintainers_;
              bitField0_ = (bitField0_ & ~0x00010000);
            } else {
              ensureMaintainersIsMutable();
              maintainers_.addAll(other.maintainers_);
            }
            onChanged();
          }
        } else {
          if (!other.maintainers_.isEmpty()) {
            // An empty field builder is disposed of and other's list adopted by reference, as in
            // the plain case; a new field builder is created at once only under
            // alwaysUseFieldBuilders.
            if (maintainersBuilder_.isEmpty()) {
              maintainersBuilder_.dispose();
              maintainersBuilder_ = null;
              maintainers_ = other.maintainers_;
              bitField0_ = (bitField0_ & ~0x00010000);
              maintainersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMaintainersFieldBuilder() : null;
            } else {
              // Otherwise other's messages are appended inside the field builder.
              maintainersBuilder_.addAllMessages(other.maintainers_);
            }
          }
        }
        if (developersBuilder_ == null) {
          if (!other.developers_.isEmpty()) {
            if (developers_.isEmpty()) {
              developers_ = other.developers_;
              bitField0_ = (bitField0_ & ~0x00020000);
            } else {
              ensureDevelopersIsMutable();
              developers_.addAll(other.developers_);
            }
            onChanged();
          }
        } else {
          if (!other.developers_.isEmpty()) {
            if (developersBuilder_.isEmpty()) {
              developersBuilder_.dispose();
              developersBuilder_ = null;
              developers_ = other.developers_;
              bitField0_ = (bitField0_ & ~0x00020000);
              developersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getDevelopersFieldBuilder() : null;
            } else {
              developersBuilder_.addAllMessages(other.developers_);
            }
          }
        }
        if (codeRepositoriesBuilder_ == null) {
          if (!other.codeRepositories_.isEmpty()) {
            if (codeRepositories_.isEmpty()) {
              codeRepositories_ = other.codeRepositories_;
              bitField0_ = (bitField0_ & ~0x00040000);
            } else {
              ensureCodeRepositoriesIsMutable();
              codeRepositories_.addAll(other.codeRepositories_);
            }
            onChanged();
          }
        } else {
          if (!other.codeRepositories_.isEmpty()) {
            if (codeRepositoriesBuilder_.isEmpty()) {
              codeRepositoriesBuilder_.dispose();
              codeRepositoriesBuilder_ = null;
              codeRepositories_ = other.codeRepositories_;
              bitField0_ = (bitField0_ & ~0x00040000);
              codeRepositoriesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getCodeRepositoriesFieldBuilder() : null;
            } else {
              codeRepositoriesBuilder_.addAllMessages(other.codeRepositories_);
            }
          }
        }
        if (issueRepositoriesBuilder_ == null) {
          if (!other.issueRepositories_.isEmpty()) {
            if (issueRepositories_.isEmpty()) {
              issueRepositories_ = other.issueRepositories_;
              bitField0_ = (bitField0_ & ~0x00080000);
            } else {
              ensureIssueRepositoriesIsMutable();
              issueRepositories_.addAll(other.issueRepositories_);
            }
            onChanged();
          }
        } else {
          if (!other.issueRepositories_.isEmpty()) {
            if (issueRepositoriesBuilder_.isEmpty()) {
              issueRepositoriesBuilder_.dispose();
              issueRepositoriesBuilder_ = null;
              issueRepositories_ = other.issueRepositories_;
              bitField0_ = (bitField0_ & ~0x00080000);
              issueRepositoriesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getIssueRepositoriesFieldBuilder() : null;
            } else {
              issueRepositoriesBuilder_.addAllMessages(other.issueRepositories_);
            }
          }
        }
        // setKind receives a constant, never null here, because other.hasKind() guarantees a known
        // value.
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasForked()) {
          setForked(other.getForked());
        }
        if (other.hasForks()) {
          setForks(other.getForks());
        }
        if (other.hasStars()) {
          setStars(other.getStars());
        }
        // Integer lists follow the adopt-or-append rule of the string lists.
        if (!other.programmingLanguagesLocs_.isEmpty()) {
          if (programmingLanguagesLocs_.isEmpty()) {
            programmingLanguagesLocs_ = other.programmingLanguagesLocs_;
            bitField0_ = (bitField0_ & ~0x01000000);
          } else {
            ensureProgrammingLanguagesLocsIsMutable();
            programmingLanguagesLocs_.addAll(other.programmingLanguagesLocs_);
          }
          onChanged();
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (other.hasMainLanguage()) {
          // Builder bit 0x4000000 for main_language; the raw String or ByteString is copied as for
          // id.
          bitField0_ |= 0x04000000;
          mainLanguage_ = other.mainLanguage_;
          onChanged();
        }
        if (other.hasNoast()) {
          setNoast(other.getNoast());
        }
        // Unknown fields from other, such as kind numbers ForgeKind lacks, are merged in.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * The same rules as Project.isInitialized, but recomputed on each call with no cache, since
       * the builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        if (!hasName()) {
          
          return false;
        }
        if (!hasProjectUrl()) {
          
          return false;
        }
        if (!hasKind()) {
          
          return false;
        }
        for (int i = 0; i < getMaintainersCount(); i++) {
          if (!getMaintainers(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getDevelopersCount(); i++) {
          if (!getDevelopers(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getCodeRepositoriesCount(); i++) {
          if (!getCodeRepositories(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getIssueRepositoriesCount(); i++) {
          if (!getIssueRepositories(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses a whole Project and merges it in. On a parse error, the partial message attached to
       * the exception is still merged in the finally block before the exception propagates, so the
       * fields read before the bad byte stay in this builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        boa.types.Toplevel.Project parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial message comes from setUnfinishedMessage in the parsing constructor.
          parsedMessage = (boa.types.Toplevel.Project) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits 0x1 to 0x20 mark the first six singular fields as set. 0x40 to 0x4000, 0x10000 to
       * 0x80000 and 0x1000000 mark lists this builder owns and may change in place. 0x8000,
       * 0x100000 to 0x800000 and 0x2000000 to 0x8000000 mark the remaining singular fields.
       * buildPartial translates these to the message layout.
       */
      private int bitField0_;
      
      // required string id = 1;
      private java.lang.Object id_ = "";
      /**
       * <code>required string id = 1;</code>
       */
      public boolean hasId() {
        // Bit 0x1, set by setId, setIdBytes or mergeFrom.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string id = 1;</code>
       */
      public java.lang.String getId() {
        // Unlike Project.getId, this caches the decoded String without a UTF-8 validity check, so
        // a later getIdBytes encodes that String rather than returning the bytes first stored.
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getIdBytes() {
        // Converts a String to bytes once and keeps the bytes in id_.
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        // Rejects null before touching any state, so a failed call leaves the builder unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        // Notifies a parent builder, if there is one, that this builder changed.
        onChanged();
        return this;
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder clearId() {
        // Resets to the default instance's id, which initFields set to "". The bit is cleared, so
        // hasId is false and build fails until a new id is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes as given with no UTF-8 check; getId decodes them when first read.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      
      // required string name = 2;
      private java.lang.Object name_ = "";
      /**
       * <code>required string name = 2;</code>
       */
      public boolean hasName() {
        // Bit 0x2, the second required field checked by isInitialized.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string name = 2;</code>
       */
      public java.lang.String getName() {
        // Decodes and caches without a validity check, as the builder's getId does.
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string name = 2;</code>
       */
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string name = 2;</code>
       */
      public Builder setName(
          java.lang.String value) {
        // A null name is rejected here, while "" is accepted and counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string name = 2;</code>
       */
      public Builder clearName() {
        // Clears bit 0x2 and restores "", so build fails until a name is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <code>required string name = 2;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        // Stored undecoded; getName converts it later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      
      // required string project_url = 3;
      private java.lang.Object projectUrl_ = "";
      /**
       * <code>required string project_url = 3;</code>
       */
      public boolean hasProjectUrl() {
        // Bit 0x4, the third required field.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string project_url = 3;</code>
       */
      public java.lang.String getProjectUrl() {
        java.lang.Object ref = projectUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          projectUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string project_url = 3;</code>
       */
      public com.google.protobuf.ByteString
          getProjectUrlBytes() {
        java.lang.Object ref = projectUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          projectUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string project_url = 3;</code>
       */
      public Builder setProjectUrl(
          java.lang.String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        projectUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string project_url = 3;</code>
       */
      public Builder clearProjectUrl() {
        // Clears bit 0x4 and restores ""; build then fails.
        bitField0_ = (bitField0_ & ~0x00000004);
        projectUrl_ = getDefaultInstance().getProjectUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string project_url = 3;</code>
       */
      public Builder setProjectUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        projectUrl_ = value;
        onChanged();
        return this;
      }
      
      // optional string homepage_url = 4;
      private java.lang.Object homepageUrl_ = "";
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public boolean hasHomepageUrl() {
        // Bit 0x8; optional, so clearing it leaves build able to succeed.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public java.lang.String getHomepageUrl() {
        java.lang.Object ref = homepageUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          homepageUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public com.google.protobuf.ByteString
          getHomepageUrlBytes() {
        java.lang.Object ref = homepageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          homepageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public Builder setHomepageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x8 and stores the String in place of any bytes held.
  bitField0_ |= 0x00000008;
        homepageUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public Builder clearHomepageUrl() {
        // Clears bit 0x8 and restores "".
        bitField0_ = (bitField0_ & ~0x00000008);
        homepageUrl_ = getDefaultInstance().getHomepageUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string homepage_url = 4;</code>
       */
      public Builder setHomepageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        homepageUrl_ = value;
        onChanged();
        return this;
      }
      
      // optional uint64 created_date = 5;
      private long createdDate_ ;
      /**
       * <code>optional uint64 created_date = 5;</code>
       */
      public boolean hasCreatedDate() {
        // Bit 0x10 in both builder and message.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional uint64 created_date = 5;</code>
       */
      public long getCreatedDate() {
        return createdDate_;
      }
      /**
       * <code>optional uint64 created_date = 5;</code>
       */
      public Builder setCreatedDate(long value) {
        // Any long is accepted; a negative one is written as the uint64 2^64 plus that value, so
        // -1 goes out as 2^64 - 1 in ten bytes.
        bitField0_ |= 0x00000010;
        createdDate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 created_date = 5;</code>
       */
      public Builder clearCreatedDate() {
        // Clears bit 0x10 and restores 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        createdDate_ = 0L;
        onChanged();
        return this;
      }
      
      // optional string description = 6;
      private java.lang.Object description_ = "";
      /**
       * <code>optional string description = 6;</code>
       */
      public boolean hasDescription() {
        // Bit 0x20 in both builder and message.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string description = 6;</code>
       */
      public java.lang.String getDescription() {
        java.lang.Object ref = description_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          description_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string description = 6;</code>
       */
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        java.lang.Object ref = description_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          description_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string description = 6;</code>
       */
      public Builder setDescription(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x20; the String replaces any bytes previously held.
  bitField0_ |= 0x00000020;
        description_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string description = 6;</code>
       */
      public Builder clearDescription() {
        // Clears bit 0x20 and restores "".
        bitField0_ = (bitField0_ & ~0x00000020);
        description_ = getDefaultInstance().getDescription();
        onChanged();
        return this;
      }
      /**
       * <code>optional string description = 6;</code>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        description_ = value;
        onChanged();
        return this;
      }
      
      // repeated string operating_systems = 7;
      private com.google.protobuf.LazyStringList operatingSystems_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copies the current list into a new LazyStringArrayList before the first change after
       * construction, clear, adoption in mergeFrom or buildPartial. Bit 0x40 records that the
       * builder now owns the copy, so later changes skip the copy.
       */
      private void ensureOperatingSystemsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          operatingSystems_ = new com.google.protobuf.LazyStringArrayList(operatingSystems_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public java.util.List<String>
          getOperatingSystemsList() {
        // Read-only view of the live list; it reflects later builder changes until the builder
        // swaps in a copy.
        return java.util.Collections.unmodifiableList(operatingSystems_);
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public int getOperatingSystemsCount() {
        return operatingSystems_.size();
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public java.lang.String getOperatingSystems(int index) {
        return operatingSystems_.get(index);
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public com.google.protobuf.ByteString
          getOperatingSystemsBytes(int index) {
        return operatingSystems_.getByteString(index);
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public Builder setOperatingSystems(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOperatingSystemsIsMutable();
        // The index must lie within 0 to count minus one; set replaces an element and does not
        // grow the list.
        operatingSystems_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public Builder addOperatingSystems(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOperatingSystemsIsMutable();
        // Appends after making sure the builder owns a private copy.
        operatingSystems_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public Builder addAllOperatingSystems(
          java.lang.Iterable<String> values) {
        ensureOperatingSystemsIsMutable();
        // The base class's addAll appends the values to the list this builder now owns.
        super.addAll(values, operatingSystems_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public Builder clearOperatingSystems() {
        // Points back at the shared empty list and drops ownership, so the next add allocates
        // again.
        operatingSystems_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string operating_systems = 7;</code>
       */
      public Builder addOperatingSystemsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOperatingSystemsIsMutable();
        // Stores the ByteString element as given, with no UTF-8 check.
        operatingSystems_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string programming_languages = 8;
      private com.google.protobuf.LazyStringList programmingLanguages_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x80 for programming_languages; the same copy-before-change rule as
       * operating systems.
       */
      private void ensureProgrammingLanguagesIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          programmingLanguages_ = new com.google.protobuf.LazyStringArrayList(programmingLanguages_);
          bitField0_ |= 0x00000080;
         }
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public java.util.List<String>
          getProgrammingLanguagesList() {
        // Read-only view over the live list.
        return java.util.Collections.unmodifiableList(programmingLanguages_);
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public int getProgrammingLanguagesCount() {
        return programmingLanguages_.size();
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public java.lang.String getProgrammingLanguages(int index) {
        return programmingLanguages_.get(index);
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public com.google.protobuf.ByteString
          getProgrammingLanguagesBytes(int index) {
        return programmingLanguages_.getByteString(index);
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public Builder setProgrammingLanguages(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProgrammingLanguagesIsMutable();
        // Replaces an existing element only.
        programmingLanguages_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public Builder addProgrammingLanguages(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProgrammingLanguagesIsMutable();
        programmingLanguages_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public Builder addAllProgrammingLanguages(
          java.lang.Iterable<String> values) {
        ensureProgrammingLanguagesIsMutable();
        super.addAll(values, programmingLanguages_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public Builder clearProgrammingLanguages() {
        // Back to the shared empty list with bit 0x80 dropped.
        programmingLanguages_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string programming_languages = 8;</code>
       */
      public Builder addProgrammingLanguagesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureProgrammingLanguagesIsMutable();
        programmingLanguages_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string databases = 9;
      private com.google.protobuf.LazyStringList databases_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x100 for databases.
       */
      private void ensureDatabasesIsMutable() {
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
          databases_ = new com.google.protobuf.LazyStringArrayList(databases_);
          bitField0_ |= 0x00000100;
         }
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public java.util.List<String>
          getDatabasesList() {
        return java.util.Collections.unmodifiableList(databases_);
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public int getDatabasesCount() {
        return databases_.size();
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public java.lang.String getDatabases(int index) {
        return databases_.get(index);
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public com.google.protobuf.ByteString
          getDatabasesBytes(int index) {
        return databases_.getByteString(index);
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public Builder setDatabases(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDatabasesIsMutable();
        // Index must be within the current size.
        databases_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public Builder addDatabases(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDatabasesIsMutable();
        databases_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public Builder addAllDatabases(
          java.lang.Iterable<String> values) {
        ensureDatabasesIsMutable();
        super.addAll(values, databases_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public Builder clearDatabases() {
        // Back to the shared empty list with bit 0x100 dropped.
        databases_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string databases = 9;</code>
       */
      public Builder addDatabasesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDatabasesIsMutable();
        databases_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string licenses = 10;
      private com.google.protobuf.LazyStringList licenses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x200 for licenses.
       */
      private void ensureLicensesIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          licenses_ = new com.google.protobuf.LazyStringArrayList(licenses_);
          bitField0_ |= 0x00000200;
         }
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public java.util.List<String>
          getLicensesList() {
        return java.util.Collections.unmodifiableList(licenses_);
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public int getLicensesCount() {
        return licenses_.size();
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public java.lang.String getLicenses(int index) {
        return licenses_.get(index);
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public com.google.protobuf.ByteString
          getLicensesBytes(int index) {
        return licenses_.getByteString(index);
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public Builder setLicenses(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLicensesIsMutable();
        licenses_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public Builder addLicenses(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLicensesIsMutable();
        licenses_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public Builder addAllLicenses(
          java.lang.Iterable<String> values) {
        ensureLicensesIsMutable();
        super.addAll(values, licenses_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public Builder clearLicenses() {
        // Back to the shared empty list with bit 0x200 dropped.
        licenses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string licenses = 10;</code>
       */
      public Builder addLicensesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLicensesIsMutable();
        licenses_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string interfaces = 11;
      private com.google.protobuf.LazyStringList interfaces_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x400 for interfaces.
       */
      private void ensureInterfacesIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          interfaces_ = new com.google.protobuf.LazyStringArrayList(interfaces_);
          bitField0_ |= 0x00000400;
         }
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public java.util.List<String>
          getInterfacesList() {
        return java.util.Collections.unmodifiableList(interfaces_);
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public int getInterfacesCount() {
        return interfaces_.size();
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public java.lang.String getInterfaces(int index) {
        return interfaces_.get(index);
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public com.google.protobuf.ByteString
          getInterfacesBytes(int index) {
        return interfaces_.getByteString(index);
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public Builder setInterfaces(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureInterfacesIsMutable();
        interfaces_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public Builder addInterfaces(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureInterfacesIsMutable();
        interfaces_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public Builder addAllInterfaces(
          java.lang.Iterable<String> values) {
        ensureInterfacesIsMutable();
        super.addAll(values, interfaces_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public Builder clearInterfaces() {
        // Back to the shared empty list with bit 0x400 dropped.
        interfaces_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string interfaces = 11;</code>
       */
      public Builder addInterfacesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureInterfacesIsMutable();
        interfaces_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string audiences = 12;
      private com.google.protobuf.LazyStringList audiences_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x800 for audiences.
       */
      private void ensureAudiencesIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          audiences_ = new com.google.protobuf.LazyStringArrayList(audiences_);
          bitField0_ |= 0x00000800;
         }
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public java.util.List<String>
          getAudiencesList() {
        return java.util.Collections.unmodifiableList(audiences_);
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public int getAudiencesCount() {
        return audiences_.size();
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public java.lang.String getAudiences(int index) {
        return audiences_.get(index);
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public com.google.protobuf.ByteString
          getAudiencesBytes(int index) {
        return audiences_.getByteString(index);
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public Builder setAudiences(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureAudiencesIsMutable();
        audiences_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public Builder addAudiences(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureAudiencesIsMutable();
        audiences_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public Builder addAllAudiences(
          java.lang.Iterable<String> values) {
        ensureAudiencesIsMutable();
        super.addAll(values, audiences_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public Builder clearAudiences() {
        // Back to the shared empty list with bit 0x800 dropped.
        audiences_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string audiences = 12;</code>
       */
      public Builder addAudiencesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureAudiencesIsMutable();
        audiences_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string topics = 13;
      private com.google.protobuf.LazyStringList topics_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x1000 for topics.
       */
      private void ensureTopicsIsMutable() {
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
          topics_ = new com.google.protobuf.LazyStringArrayList(topics_);
          bitField0_ |= 0x00001000;
         }
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public java.util.List<String>
          getTopicsList() {
        return java.util.Collections.unmodifiableList(topics_);
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public int getTopicsCount() {
        return topics_.size();
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public java.lang.String getTopics(int index) {
        return topics_.get(index);
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public com.google.protobuf.ByteString
          getTopicsBytes(int index) {
        return topics_.getByteString(index);
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public Builder setTopics(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTopicsIsMutable();
        topics_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public Builder addTopics(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTopicsIsMutable();
        topics_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public Builder addAllTopics(
          java.lang.Iterable<String> values) {
        ensureTopicsIsMutable();
        super.addAll(values, topics_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public Builder clearTopics() {
        // Back to the shared empty list with bit 0x1000 dropped.
        topics_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string topics = 13;</code>
       */
      public Builder addTopicsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTopicsIsMutable();
        topics_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string status = 14;
      private com.google.protobuf.LazyStringList status_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x2000 for status.
       */
      private void ensureStatusIsMutable() {
        if (!((bitField0_ & 0x00002000) == 0x00002000)) {
          status_ = new com.google.protobuf.LazyStringArrayList(status_);
          bitField0_ |= 0x00002000;
         }
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public java.util.List<String>
          getStatusList() {
        return java.util.Collections.unmodifiableList(status_);
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public int getStatusCount() {
        return status_.size();
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public java.lang.String getStatus(int index) {
        return status_.get(index);
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public com.google.protobuf.ByteString
          getStatusBytes(int index) {
        return status_.getByteString(index);
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public Builder setStatus(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureStatusIsMutable();
        status_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public Builder addStatus(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureStatusIsMutable();
        status_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public Builder addAllStatus(
          java.lang.Iterable<String> values) {
        ensureStatusIsMutable();
        super.addAll(values, status_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public Builder clearStatus() {
        // Back to the shared empty list with bit 0x2000 dropped.
        status_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string status = 14;</code>
       */
      public Builder addStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureStatusIsMutable();
        status_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string translations = 15;
      private com.google.protobuf.LazyStringList translations_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Ownership bit 0x4000 for translations, the last string list.
       */
      private void ensureTranslationsIsMutable() {
        if (!((bitField0_ & 0x00004000) == 0x00004000)) {
          translations_ = new com.google.protobuf.LazyStringArrayList(translations_);
          bitField0_ |= 0x00004000;
         }
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public java.util.List<String>
          getTranslationsList() {
        return java.util.Collections.unmodifiableList(translations_);
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public int getTranslationsCount() {
        return translations_.size();
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public java.lang.String getTranslations(int index) {
        return translations_.get(index);
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public com.google.protobuf.ByteString
          getTranslationsBytes(int index) {
        return translations_.getByteString(index);
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public Builder setTranslations(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTranslationsIsMutable();
        translations_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public Builder addTranslations(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTranslationsIsMutable();
        translations_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public Builder addAllTranslations(
          java.lang.Iterable<String> values) {
        ensureTranslationsIsMutable();
        super.addAll(values, translations_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public Builder clearTranslations() {
        // Back to the shared empty list with bit 0x4000 dropped.
        translations_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00004000);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string translations = 15;</code>
       */
      public Builder addTranslationsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTranslationsIsMutable();
        translations_.add(value);
        onChanged();
        return this;
      }
      
      // optional bool donations = 16;
      private boolean donations_ ;
      /**
       * <code>optional bool donations = 16;</code>
       */
      public boolean hasDonations() {
        // Builder bit 0x8000; buildPartial maps it to message bit 0x40.
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional bool donations = 16;</code>
       */
      public boolean getDonations() {
        return donations_;
      }
      /**
       * <code>optional bool donations = 16;</code>
       */
      public Builder setDonations(boolean value) {
        // Sets bit 0x8000, so an explicit false still counts as present and is written.
        bitField0_ |= 0x00008000;
        donations_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool donations = 16;</code>
       */
      public Builder clearDonations() {
        // Clears bit 0x8000 and restores false.
        bitField0_ = (bitField0_ & ~0x00008000);
        donations_ = false;
        onChanged();
        return this;
      }
      
      // repeated .boa.types.Person maintainers = 17;
      private java.util.List<boa.types.Shared.Person> maintainers_ =
        java.util.Collections.emptyList();
      /**
       * Copies into an ArrayList before the first in-place change. Its callers sit in the branches
       * where no field builder exists, so maintainers_ is not null when it runs.
       */
      private void ensureMaintainersIsMutable() {
        if (!((bitField0_ & 0x00010000) == 0x00010000)) {
          maintainers_ = new java.util.ArrayList<boa.types.Shared.Person>(maintainers_);
          bitField0_ |= 0x00010000;
         }
      }
      
      /**
       * Null until getMaintainersFieldBuilder runs. Once set, it holds the elements and
       * maintainers_ is null, so the accessors test it before touching the list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder> maintainersBuilder_;
      
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public java.util.List<boa.types.Shared.Person> getMaintainersList() {
        // Without a field builder, a read-only view of the plain list; otherwise the field
        // builder's list of built messages.
        if (maintainersBuilder_ == null) {
          return java.util.Collections.unmodifiableList(maintainers_);
        } else {
          return maintainersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public int getMaintainersCount() {
        if (maintainersBuilder_ == null) {
          return maintainers_.size();
        } else {
          return maintainersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public boa.types.Shared.Person getMaintainers(int index) {
        if (maintainersBuilder_ == null) {
          return maintainers_.get(index);
        } else {
          return maintainersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder setMaintainers(
          int index, boa.types.Shared.Person value) {
        // In the plain-list branch a null value is rejected before the list is copied or changed.
        if (maintainersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaintainersIsMutable();
          maintainers_.set(index, value);
          onChanged();
        } else {
          maintainersBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder setMaintainers(
          int index, boa.types.Shared.Person.Builder builderForValue) {
        // Builds the given builder now, so later changes to it do not reach this list; build
        // throws if that Person is not initialized.
        if (maintainersBuilder_ == null) {
          ensureMaintainersIsMutable();
          maintainers_.set(index, builderForValue.build());
          onChanged();
        } else {
          maintainersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder addMaintainers(boa.types.Shared.Person value) {
        if (maintainersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaintainersIsMutable();
          maintainers_.add(value);
          onChanged();
        } else {
          maintainersBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder addMaintainers(
          int index, boa.types.Shared.Person value) {
        if (maintainersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaintainersIsMutable();
          // Inserts before index; an index equal to the count appends.
          maintainers_.add(index, value);
          onChanged();
        } else {
          maintainersBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder addMaintainers(
          boa.types.Shared.Person.Builder builderForValue) {
        if (maintainersBuilder_ == null) {
          ensureMaintainersIsMutable();
          maintainers_.add(builderForValue.build());
          onChanged();
        } else {
          maintainersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder addMaintainers(
          int index, boa.types.Shared.Person.Builder builderForValue) {
        if (maintainersBuilder_ == null) {
          ensureMaintainersIsMutable();
          maintainers_.add(index, builderForValue.build());
          onChanged();
        } else {
          maintainersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder addAllMaintainers(
          java.lang.Iterable<? extends boa.types.Shared.Person> values) {
        if (maintainersBuilder_ == null) {
          ensureMaintainersIsMutable();
          // Appends the values to the owned list through the base class helper.
          super.addAll(values, maintainers_);
          onChanged();
        } else {
          maintainersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder clearMaintainers() {
        // Without a field builder, resets to an empty list and drops bit 0x10000; with one, the
        // field builder is emptied and kept.
        if (maintainersBuilder_ == null) {
          maintainers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00010000);
          onChanged();
        } else {
          maintainersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public Builder removeMaintainers(int index) {
        if (maintainersBuilder_ == null) {
          ensureMaintainersIsMutable();
          // Shifts later elements down by one; the index must exist.
          maintainers_.remove(index);
          onChanged();
        } else {
          maintainersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public boa.types.Shared.Person.Builder getMaintainersBuilder(
          int index) {
        // Forces the switch to a field builder. The returned nested builder edits that element in
        // place, and its changes reach this builder.
        return getMaintainersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public boa.types.Shared.PersonOrBuilder getMaintainersOrBuilder(
          int index) {
        // Returns the stored message, or with a field builder either the nested builder or its
        // message.
        if (maintainersBuilder_ == null) {
          return maintainers_.get(index);  } else {
          return maintainersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public java.util.List<? extends boa.types.Shared.PersonOrBuilder> 
           getMaintainersOrBuilderList() {
        if (maintainersBuilder_ != null) {
          return maintainersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(maintainers_);
        }
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public boa.types.Shared.Person.Builder addMaintainersBuilder() {
        // Appends a new element that starts as an empty Person and returns its builder for filling
        // in; it must become initialized before build succeeds.
        return getMaintainersFieldBuilder().addBuilder(
            boa.types.Shared.Person.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public boa.types.Shared.Person.Builder addMaintainersBuilder(
          int index) {
        return getMaintainersFieldBuilder().addBuilder(
            index, boa.types.Shared.Person.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.Person maintainers = 17;</code>
       */
      public java.util.List<boa.types.Shared.Person.Builder> 
           getMaintainersBuilderList() {
        // Live list of nested builders; using it switches the field to a field builder for good.
        return getMaintainersFieldBuilder().getBuilderList();
      }
      /**
       * Creates the RepeatedFieldBuilder on the first call, passing the current list, whether this
       * builder owns it (bit 0x10000), the parent link and the clean state. It then sets
       * maintainers_ to null, so the elements have a single holder.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder> 
          getMaintainersFieldBuilder() {
        if (maintainersBuilder_ == null) {
          maintainersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder>(
                  maintainers_,
                  ((bitField0_ & 0x00010000) == 0x00010000),
                  getParentForChildren(),
                  isClean());
          maintainers_ = null;
        }
        return maintainersBuilder_;
      }
      
      // repeated .boa.types.Person developers = 18;
      private java.util.List<boa.types.Shared.Person> developers_ =
        java.util.Collections.emptyList();
      /**
       * Ownership bit 0x20000 for developers; used only in the branches with no field builder.
       */
      private void ensureDevelopersIsMutable() {
        if (!((bitField0_ & 0x00020000) == 0x00020000)) {
          developers_ = new java.util.ArrayList<boa.types.Shared.Person>(developers_);
          bitField0_ |= 0x00020000;
         }
      }
      
      /**
       * Null until getDevelopersFieldBuilder runs; afterwards developers_ is null and the
       * accessors go through it.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder> developersBuilder_;
      
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public java.util.List<boa.types.Shared.Person> getDevelopersList() {
        if (developersBuilder_ == null) {
          return java.util.Collections.unmodifiableList(developers_);
        } else {
          return developersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public int getDevelopersCount() {
        if (developersBuilder_ == null) {
          return developers_.size();
        } else {
          return developersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public boa.types.Shared.Person getDevelopers(int index) {
        if (developersBuilder_ == null) {
          return developers_.get(index);
        } else {
          return developersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder setDevelopers(
          int index, boa.types.Shared.Person value) {
        if (developersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDevelopersIsMutable();
          // The index must exist; set does not grow the list.
          developers_.set(index, value);
          onChanged();
        } else {
          developersBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder setDevelopers(
          int index, boa.types.Shared.Person.Builder builderForValue) {
        if (developersBuilder_ == null) {
          ensureDevelopersIsMutable();
          developers_.set(index, builderForValue.build());
          onChanged();
        } else {
          developersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder addDevelopers(boa.types.Shared.Person value) {
        if (developersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDevelopersIsMutable();
          developers_.add(value);
          onChanged();
        } else {
          developersBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder addDevelopers(
          int index, boa.types.Shared.Person value) {
        if (developersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDevelopersIsMutable();
          developers_.add(index, value);
          onChanged();
        } else {
          developersBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder addDevelopers(
          boa.types.Shared.Person.Builder builderForValue) {
        if (developersBuilder_ == null) {
          ensureDevelopersIsMutable();
          developers_.add(builderForValue.build());
          onChanged();
        } else {
          developersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder addDevelopers(
          int index, boa.types.Shared.Person.Builder builderForValue) {
        if (developersBuilder_ == null) {
          ensureDevelopersIsMutable();
          developers_.add(index, builderForValue.build());
          onChanged();
        } else {
          developersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder addAllDevelopers(
          java.lang.Iterable<? extends boa.types.Shared.Person> values) {
        if (developersBuilder_ == null) {
          ensureDevelopersIsMutable();
          super.addAll(values, developers_);
          onChanged();
        } else {
          developersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder clearDevelopers() {
        if (developersBuilder_ == null) {
          // Resets to an empty list and drops bit 0x20000, or empties the field builder when one
          // exists.
          developers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00020000);
          onChanged();
        } else {
          developersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public Builder removeDevelopers(int index) {
        if (developersBuilder_ == null) {
          ensureDevelopersIsMutable();
          developers_.remove(index);
          onChanged();
        } else {
          developersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public boa.types.Shared.Person.Builder getDevelopersBuilder(
          int index) {
        // Switches developers to a field builder and returns the element's nested builder for
        // in-place editing.
        return getDevelopersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public boa.types.Shared.PersonOrBuilder getDevelopersOrBuilder(
          int index) {
        if (developersBuilder_ == null) {
          return developers_.get(index);  } else {
          return developersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public java.util.List<? extends boa.types.Shared.PersonOrBuilder> 
           getDevelopersOrBuilderList() {
        if (developersBuilder_ != null) {
          return developersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(developers_);
        }
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public boa.types.Shared.Person.Builder addDevelopersBuilder() {
        // Appends an empty Person and returns its builder; build fails until that Person is
        // initialized.
        return getDevelopersFieldBuilder().addBuilder(
            boa.types.Shared.Person.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public boa.types.Shared.Person.Builder addDevelopersBuilder(
          int index) {
        return getDevelopersFieldBuilder().addBuilder(
            index, boa.types.Shared.Person.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.Person developers = 18;</code>
       */
      public java.util.List<boa.types.Shared.Person.Builder> 
           getDevelopersBuilderList() {
        return getDevelopersFieldBuilder().getBuilderList();
      }
      /**
       * Hands the list and the ownership flag 0x20000 to a new RepeatedFieldBuilder once, then
       * sets developers_ to null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder> 
          getDevelopersFieldBuilder() {
        if (developersBuilder_ == null) {
          developersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              boa.types.Shared.Person, boa.types.Shared.Person.Builder, boa.types.Shared.PersonOrBuilder>(
                  developers_,
                  ((bitField0_ & 0x00020000) == 0x00020000),
                  getParentForChildren(),
                  isClean());
          developers_ = null;
        }
        return developersBuilder_;
      }
      
      // repeated .boa.types.CodeRepository code_repositories = 19;
      private java.util.List<boa.types.Code.CodeRepository> codeRepositories_ =
        java.util.Collections.emptyList();
      /**
       * Ownership bit 0x40000 for code repositories.
       */
      private void ensureCodeRepositoriesIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          codeRepositories_ = new java.util.ArrayList<boa.types.Code.CodeRepository>(codeRepositories_);
          bitField0_ |= 0x00040000;
         }
      }
      
      /**
       * Null until first requested; afterwards codeRepositories_ is null and the accessors use it.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Code.CodeRepository, boa.types.Code.CodeRepository.Builder, boa.types.Code.CodeRepositoryOrBuilder> codeRepositoriesBuilder_;
      
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public java.util.List<boa.types.Code.CodeRepository> getCodeRepositoriesList() {
        if (codeRepositoriesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(codeRepositories_);
        } else {
          return codeRepositoriesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public int getCodeRepositoriesCount() {
        if (codeRepositoriesBuilder_ == null) {
          return codeRepositories_.size();
        } else {
          return codeRepositoriesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public boa.types.Code.CodeRepository getCodeRepositories(int index) {
        if (codeRepositoriesBuilder_ == null) {
          return codeRepositories_.get(index);
        } else {
          return codeRepositoriesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder setCodeRepositories(
          int index, boa.types.Code.CodeRepository value) {
        if (codeRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.set(index, value);
          onChanged();
        } else {
          codeRepositoriesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder setCodeRepositories(
          int index, boa.types.Code.CodeRepository.Builder builderForValue) {
        if (codeRepositoriesBuilder_ == null) {
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.set(index, builderForValue.build());
          onChanged();
        } else {
          codeRepositoriesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder addCodeRepositories(boa.types.Code.CodeRepository value) {
        if (codeRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCodeRepositoriesIsMutable();
          // Appends to the owned plain list after the null check.
          codeRepositories_.add(value);
          onChanged();
        } else {
          codeRepositoriesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder addCodeRepositories(
          int index, boa.types.Code.CodeRepository value) {
        if (codeRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.add(index, value);
          onChanged();
        } else {
          codeRepositoriesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder addCodeRepositories(
          boa.types.Code.CodeRepository.Builder builderForValue) {
        if (codeRepositoriesBuilder_ == null) {
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.add(builderForValue.build());
          onChanged();
        } else {
          codeRepositoriesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder addCodeRepositories(
          int index, boa.types.Code.CodeRepository.Builder builderForValue) {
        if (codeRepositoriesBuilder_ == null) {
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.add(index, builderForValue.build());
          onChanged();
        } else {
          codeRepositoriesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder addAllCodeRepositories(
          java.lang.Iterable<? extends boa.types.Code.CodeRepository> values) {
        if (codeRepositoriesBuilder_ == null) {
          ensureCodeRepositoriesIsMutable();
          super.addAll(values, codeRepositories_);
          onChanged();
        } else {
          codeRepositoriesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder clearCodeRepositories() {
        if (codeRepositoriesBuilder_ == null) {
          // Resets to an empty list and drops bit 0x40000, or empties the field builder.
          codeRepositories_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
          onChanged();
        } else {
          codeRepositoriesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public Builder removeCodeRepositories(int index) {
        if (codeRepositoriesBuilder_ == null) {
          ensureCodeRepositoriesIsMutable();
          codeRepositories_.remove(index);
          onChanged();
        } else {
          codeRepositoriesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public boa.types.Code.CodeRepository.Builder getCodeRepositoriesBuilder(
          int index) {
        // Switches this field to a field builder and returns the nested builder of one entry.
        return getCodeRepositoriesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public boa.types.Code.CodeRepositoryOrBuilder getCodeRepositoriesOrBuilder(
          int index) {
        if (codeRepositoriesBuilder_ == null) {
          return codeRepositories_.get(index);  } else {
          return codeRepositoriesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public java.util.List<? extends boa.types.Code.CodeRepositoryOrBuilder> 
           getCodeRepositoriesOrBuilderList() {
        if (codeRepositoriesBuilder_ != null) {
          return codeRepositoriesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(codeRepositories_);
        }
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public boa.types.Code.CodeRepository.Builder addCodeRepositoriesBuilder() {
        // Appends an empty CodeRepository and returns its builder; build checks it through
        // isInitialized.
        return getCodeRepositoriesFieldBuilder().addBuilder(
            boa.types.Code.CodeRepository.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public boa.types.Code.CodeRepository.Builder addCodeRepositoriesBuilder(
          int index) {
        return getCodeRepositoriesFieldBuilder().addBuilder(
            index, boa.types.Code.CodeRepository.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.CodeRepository code_repositories = 19;</code>
       */
      public java.util.List<boa.types.Code.CodeRepository.Builder> 
           getCodeRepositoriesBuilderList() {
        return getCodeRepositoriesFieldBuilder().getBuilderList();
      }
      /**
       * Hands the list and the ownership flag 0x40000 to a new RepeatedFieldBuilder once, then
       * sets codeRepositories_ to null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Code.CodeRepository, boa.types.Code.CodeRepository.Builder, boa.types.Code.CodeRepositoryOrBuilder> 
          getCodeRepositoriesFieldBuilder() {
        if (codeRepositoriesBuilder_ == null) {
          codeRepositoriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              boa.types.Code.CodeRepository, boa.types.Code.CodeRepository.Builder, boa.types.Code.CodeRepositoryOrBuilder>(
                  codeRepositories_,
                  ((bitField0_ & 0x00040000) == 0x00040000),
                  getParentForChildren(),
                  isClean());
          codeRepositories_ = null;
        }
        return codeRepositoriesBuilder_;
      }
      
      // repeated .boa.types.IssueRepository issue_repositories = 20;
      private java.util.List<boa.types.Issues.IssueRepository> issueRepositories_ =
        java.util.Collections.emptyList();
      /**
       * Ownership bit 0x80000 for issue repositories.
       */
      private void ensureIssueRepositoriesIsMutable() {
        if (!((bitField0_ & 0x00080000) == 0x00080000)) {
          issueRepositories_ = new java.util.ArrayList<boa.types.Issues.IssueRepository>(issueRepositories_);
          bitField0_ |= 0x00080000;
         }
      }
      
      /**
       * Null until first requested; afterwards issueRepositories_ is null and the accessors use
       * it.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Issues.IssueRepository, boa.types.Issues.IssueRepository.Builder, boa.types.Issues.IssueRepositoryOrBuilder> issueRepositoriesBuilder_;
      
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public java.util.List<boa.types.Issues.IssueRepository> getIssueRepositoriesList() {
        if (issueRepositoriesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(issueRepositories_);
        } else {
          return issueRepositoriesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public int getIssueRepositoriesCount() {
        if (issueRepositoriesBuilder_ == null) {
          return issueRepositories_.size();
        } else {
          return issueRepositoriesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public boa.types.Issues.IssueRepository getIssueRepositories(int index) {
        if (issueRepositoriesBuilder_ == null) {
          return issueRepositories_.get(index);
        } else {
          return issueRepositoriesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder setIssueRepositories(
          int index, boa.types.Issues.IssueRepository value) {
        if (issueRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.set(index, value);
          onChanged();
        } else {
          issueRepositoriesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder setIssueRepositories(
          int index, boa.types.Issues.IssueRepository.Builder builderForValue) {
        if (issueRepositoriesBuilder_ == null) {
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.set(index, builderForValue.build());
          onChanged();
        } else {
          issueRepositoriesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder addIssueRepositories(boa.types.Issues.IssueRepository value) {
        if (issueRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIssueRepositoriesIsMutable();
          // Appends to the owned plain list after the null check.
          issueRepositories_.add(value);
          onChanged();
        } else {
          issueRepositoriesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder addIssueRepositories(
          int index, boa.types.Issues.IssueRepository value) {
        if (issueRepositoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.add(index, value);
          onChanged();
        } else {
          issueRepositoriesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder addIssueRepositories(
          boa.types.Issues.IssueRepository.Builder builderForValue) {
        if (issueRepositoriesBuilder_ == null) {
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.add(builderForValue.build());
          onChanged();
        } else {
          issueRepositoriesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder addIssueRepositories(
          int index, boa.types.Issues.IssueRepository.Builder builderForValue) {
        if (issueRepositoriesBuilder_ == null) {
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.add(index, builderForValue.build());
          onChanged();
        } else {
          issueRepositoriesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder addAllIssueRepositories(
          java.lang.Iterable<? extends boa.types.Issues.IssueRepository> values) {
        if (issueRepositoriesBuilder_ == null) {
          ensureIssueRepositoriesIsMutable();
          super.addAll(values, issueRepositories_);
          onChanged();
        } else {
          issueRepositoriesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder clearIssueRepositories() {
        if (issueRepositoriesBuilder_ == null) {
          // Resets to an empty list and drops bit 0x80000, or empties the field builder.
          issueRepositories_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00080000);
          onChanged();
        } else {
          issueRepositoriesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public Builder removeIssueRepositories(int index) {
        if (issueRepositoriesBuilder_ == null) {
          ensureIssueRepositoriesIsMutable();
          issueRepositories_.remove(index);
          onChanged();
        } else {
          issueRepositoriesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public boa.types.Issues.IssueRepository.Builder getIssueRepositoriesBuilder(
          int index) {
        // Switches this field to a field builder and returns the nested builder of one entry.
        return getIssueRepositoriesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public boa.types.Issues.IssueRepositoryOrBuilder getIssueRepositoriesOrBuilder(
          int index) {
        if (issueRepositoriesBuilder_ == null) {
          return issueRepositories_.get(index);  } else {
          return issueRepositoriesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public java.util.List<? extends boa.types.Issues.IssueRepositoryOrBuilder> 
           getIssueRepositoriesOrBuilderList() {
        if (issueRepositoriesBuilder_ != null) {
          return issueRepositoriesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(issueRepositories_);
        }
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public boa.types.Issues.IssueRepository.Builder addIssueRepositoriesBuilder() {
        // Appends an empty IssueRepository and returns its builder for filling in.
        return getIssueRepositoriesFieldBuilder().addBuilder(
            boa.types.Issues.IssueRepository.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public boa.types.Issues.IssueRepository.Builder addIssueRepositoriesBuilder(
          int index) {
        return getIssueRepositoriesFieldBuilder().addBuilder(
            index, boa.types.Issues.IssueRepository.getDefaultInstance());
      }
      /**
       * <code>repeated .boa.types.IssueRepository issue_repositories = 20;</code>
       */
      public java.util.List<boa.types.Issues.IssueRepository.Builder> 
           getIssueRepositoriesBuilderList() {
        return getIssueRepositoriesFieldBuilder().getBuilderList();
      }
      /**
       * Hands the list and the ownership flag 0x80000 to a new RepeatedFieldBuilder once, then
       * sets issueRepositories_ to null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          boa.types.Issues.IssueRepository, boa.types.Issues.IssueRepository.Builder, boa.types.Issues.IssueRepositoryOrBuilder> 
          getIssueRepositoriesFieldBuilder() {
        if (issueRepositoriesBuilder_ == null) {
          issueRepositoriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              boa.types.Issues.IssueRepository, boa.types.Issues.IssueRepository.Builder, boa.types.Issues.IssueRepositoryOrBuilder>(
                  issueRepositories_,
                  ((bitField0_ & 0x00080000) == 0x00080000),
                  getParentForChildren(),
                  isClean());
          issueRepositories_ = null;
        }
        return issueRepositoriesBuilder_;
      }
      
      // required .boa.types.Project.ForgeKind kind = 21;
      private boa.types.Toplevel.Project.ForgeKind kind_ = boa.types.Toplevel.Project.ForgeKind.OTHER;
      /**
       * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
       */
      public boolean hasKind() {
        // Builder bit 0x100000; buildPartial maps it to message bit 0x80.
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      /**
       * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
       */
      public boa.types.Toplevel.Project.ForgeKind getKind() {
        // OTHER until a kind is set, with hasKind still false.
        return kind_;
      }
      /**
       * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
       */
      public Builder setKind(boa.types.Toplevel.Project.ForgeKind value) {
        // Null is rejected; clearKind is the way to unset the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        kind_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required .boa.types.Project.ForgeKind kind = 21;</code>
       */
      public Builder clearKind() {
        // After clearing, getKind returns OTHER but hasKind is false, so build fails the
        // required-field check.
        bitField0_ = (bitField0_ & ~0x00100000);
        kind_ = boa.types.Toplevel.Project.ForgeKind.OTHER;
        onChanged();
        return this;
      }
      
      // optional bool forked = 22;
      private boolean forked_ ;
      /**
       * <code>optional bool forked = 22;</code>
       */
      public boolean hasForked() {
        // Builder bit 0x200000, mapped to message bit 0x100.
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      /**
       * <code>optional bool forked = 22;</code>
       */
      public boolean getForked() {
        return forked_;
      }
      /**
       * <code>optional bool forked = 22;</code>
       */
      public Builder setForked(boolean value) {
        // Sets the bit, so an explicit false is still written.
        bitField0_ |= 0x00200000;
        forked_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool forked = 22;</code>
       */
      public Builder clearForked() {
        bitField0_ = (bitField0_ & ~0x00200000);
        forked_ = false;
        onChanged();
        return this;
      }
      
      // optional int32 forks = 23;
      private int forks_ ;
      /**
       * <code>optional int32 forks = 23;</code>
       */
      public boolean hasForks() {
        // Builder bit 0x400000, mapped to message bit 0x200.
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      /**
       * <code>optional int32 forks = 23;</code>
       */
      public int getForks() {
        return forks_;
      }
      /**
       * <code>optional int32 forks = 23;</code>
       */
      public Builder setForks(int value) {
        // Any int is accepted; a negative one takes ten bytes on the wire.
        bitField0_ |= 0x00400000;
        forks_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 forks = 23;</code>
       */
      public Builder clearForks() {
        bitField0_ = (bitField0_ & ~0x00400000);
        forks_ = 0;
        onChanged();
        return this;
      }
      
      // optional int32 stars = 24;
      private int stars_ ;
      /**
       * <code>optional int32 stars = 24;</code>
       */
      public boolean hasStars() {
        // Builder bit 0x800000, mapped to message bit 0x400.
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      /**
       * <code>optional int32 stars = 24;</code>
       */
      public int getStars() {
        return stars_;
      }
      /**
       * <code>optional int32 stars = 24;</code>
       */
      public Builder setStars(int value) {
        // Sets the bit, so a stored 0 is still written.
        bitField0_ |= 0x00800000;
        stars_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 stars = 24;</code>
       */
      public Builder clearStars() {
        bitField0_ = (bitField0_ & ~0x00800000);
        stars_ = 0;
        onChanged();
        return this;
      }
      
      // repeated int32 programming_languages_locs = 25;
      private java.util.List<java.lang.Integer> programmingLanguagesLocs_ = java.util.Collections.emptyList();
      /**
       * Ownership bit 0x1000000 for the integer list; copies into an ArrayList before the first
       * in-place change.
       */
      private void ensureProgrammingLanguagesLocsIsMutable() {
        if (!((bitField0_ & 0x01000000) == 0x01000000)) {
          programmingLanguagesLocs_ = new java.util.ArrayList<java.lang.Integer>(programmingLanguagesLocs_);
          bitField0_ |= 0x01000000;
         }
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public java.util.List<java.lang.Integer>
          getProgrammingLanguagesLocsList() {
        // Read-only view of the live list.
        return java.util.Collections.unmodifiableList(programmingLanguagesLocs_);
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public int getProgrammingLanguagesLocsCount() {
        return programmingLanguagesLocs_.size();
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public int getProgrammingLanguagesLocs(int index) {
        return programmingLanguagesLocs_.get(index);
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public Builder setProgrammingLanguagesLocs(
          int index, int value) {
        // Replaces an existing element after making sure the builder owns the list.
        ensureProgrammingLanguagesLocsIsMutable();
        programmingLanguagesLocs_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public Builder addProgrammingLanguagesLocs(int value) {
        // The int is boxed to an Integer and appended.
        ensureProgrammingLanguagesLocsIsMutable();
        programmingLanguagesLocs_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public Builder addAllProgrammingLanguagesLocs(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureProgrammingLanguagesLocsIsMutable();
        // Appends the values through the base class helper.
        super.addAll(values, programmingLanguagesLocs_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 programming_languages_locs = 25;</code>
       */
      public Builder clearProgrammingLanguagesLocs() {
        // Back to an empty list with bit 0x1000000 dropped.
        programmingLanguagesLocs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x01000000);
        onChanged();
        return this;
      }
      
      // optional int32 size = 26;
      private int size_ ;
      /**
       * <code>optional int32 size = 26;</code>
       */
      public boolean hasSize() {
        // Builder bit 0x2000000, mapped to message bit 0x800.
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      /**
       * <code>optional int32 size = 26;</code>
       */
      public int getSize() {
        return size_;
      }
      /**
       * <code>optional int32 size = 26;</code>
       */
      public Builder setSize(int value) {
        // Sets the schema's size field; it has no effect on the encoded length other than the
        // bytes it takes.
        bitField0_ |= 0x02000000;
        size_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 size = 26;</code>
       */
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x02000000);
        size_ = 0;
        onChanged();
        return this;
      }
      
      // optional string main_language = 27;
      private java.lang.Object mainLanguage_ = "";
      /**
       * <code>optional string main_language = 27;</code>
       */
      public boolean hasMainLanguage() {
        // Builder bit 0x4000000, mapped to message bit 0x1000.
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      /**
       * <code>optional string main_language = 27;</code>
       */
      public java.lang.String getMainLanguage() {
        // Decodes and caches without a validity check, as the builder's getId does.
        java.lang.Object ref = mainLanguage_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mainLanguage_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string main_language = 27;</code>
       */
      public com.google.protobuf.ByteString
          getMainLanguageBytes() {
        java.lang.Object ref = mainLanguage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mainLanguage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string main_language = 27;</code>
       */
      public Builder setMainLanguage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x4000000 and stores the String.
  bitField0_ |= 0x04000000;
        mainLanguage_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string main_language = 27;</code>
       */
      public Builder clearMainLanguage() {
        // Clears the bit and restores "".
        bitField0_ = (bitField0_ & ~0x04000000);
        mainLanguage_ = getDefaultInstance().getMainLanguage();
        onChanged();
        return this;
      }
      /**
       * <code>optional string main_language = 27;</code>
       */
      public Builder setMainLanguageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        mainLanguage_ = value;
        onChanged();
        return this;
      }
      
      // optional bool noast = 28;
      private boolean noast_ ;
      /**
       * <code>optional bool noast = 28;</code>
       */
      public boolean hasNoast() {
        // Builder bit 0x8000000, mapped to message bit 0x2000.
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      /**
       * <code>optional bool noast = 28;</code>
       */
      public boolean getNoast() {
        return noast_;
      }
      /**
       * <code>optional bool noast = 28;</code>
       */
      public Builder setNoast(boolean value) {
        // Sets the bit, so an explicit false is still written.
        bitField0_ |= 0x08000000;
        noast_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool noast = 28;</code>
       */
      public Builder clearNoast() {
        // Clears the bit and restores false.
        bitField0_ = (bitField0_ & ~0x08000000);
        noast_ = false;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:boa.types.Project)
    }
    
    static {
      // Runs when Project loads: the noInit constructor skips parsing, and initFields fills in the
      // defaults, giving a message with no presence bits set.
      defaultInstance = new Project(true);
      // Without this step the default instance's string and list fields would be null.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:boa.types.Project)
  }
  
  /**
   * Filled by the assigner in the static block below; read by Project.getDescriptor and by the
   * accessor-table methods of Project and its Builder.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_boa_types_Project_descriptor;
  /**
   * Built by the assigner and bound lazily through ensureFieldAccessorsInitialized.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_boa_types_Project_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema of this file, split into string literals that
    // internalBuildGeneratedFileFrom joins and parses.
    java.lang.String[] descriptorData = {
      "\n\016toplevel.proto\022\tboa.types\032\014shared.prot" +
      "o\032\ncode.proto\032\014issues.proto\"\232\006\n\007Project\022" +
      "\n\n\002id\030\001 \002(\t\022\014\n\004name\030\002 \002(\t\022\023\n\013project_url\030" +
      "\003 \002(\t\022\024\n\014homepage_url\030\004 \001(\t\022\024\n\014created_da" +
      "te\030\005 \001(\004\022\023\n\013description\030\006 \001(\t\022\031\n\021operatin" +
      "g_systems\030\007 \003(\t\022\035\n\025programming_languages" +
      "\030\010 \003(\t\022\021\n\tdatabases\030\t \003(\t\022\020\n\010licenses\030\n " +
      "\003(\t\022\022\n\ninterfaces\030\013 \003(\t\022\021\n\taudiences\030\f \003(" +
      "\t\022\016\n\006topics\030\r \003(\t\022\016\n\006status\030\016 \003(\t\022\024\n\ftra" +
      "nslations\030\017 \003(\t\022\021\n\tdonations\030\020 \001(\010\022&\n\013ma" +
      "intainers\030\021 \003(\0132\021.boa.types.Person\022%\n\ndev",
      "elopers\030\022 \003(\0132\021.boa.types.Person\0224\n\021code" +
      "_repositories\030\023 \003(\0132\031.boa.types.CodeRepos" +
      "itory\0226\n\022issue_repositories\030\024 \003(\0132\032.boa.t" +
      "ypes.IssueRepository\022*\n\004kind\030\025 \002(\0162\034.boa" +
      ".types.Project.ForgeKind\022\016\n\006forked\030\026 \001(\010\022" +
      "\r\n\005forks\030\027 \001(\005\022\r\n\005stars\030\030 \001(\005\022\"\n\032program" +
      "ming_languages_locs\030\031 \003(\005\022\014\n\004size\030\032 \001(\005\022" +
      "\025\n\rmain_language\030\033 \001(\t\022\r\n\005noast\030\034 \001(\010\"a\n" +
      "\tForgeKind\022\t\n\005OTHER\020\000\022\017\n\013SOURCEFORGE\020\001\022\006\n" +
      "\002SF\020\001\022\n\n\006GITHUB\020\002\022\006\n\002GH\020\002\022\n\n\006APACHE\020\003\022\014\n" +
      "\010QUALITAS\020\004\032\002\020\001B\002H\001"
    };
    // Callback that the library runs once the file descriptor is built. It stores the root, takes
    // message type 0 as Project, and builds the reflection table.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_boa_types_Project_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names pair with the descriptor's fields by position, so they follow field numbers
          // 1 to 28. Each name maps to its getter and setter methods when the table is first
          // bound.
          internal_static_boa_types_Project_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_boa_types_Project_descriptor,
              new java.lang.String[] { "Id", "Name", "ProjectUrl", "HomepageUrl", "CreatedDate", "Description", "OperatingSystems", "ProgrammingLanguages", "Databases", "Licenses", "Interfaces", "Audiences", "Topics", "Status", "Translations", "Donations", "Maintainers", "Developers", "CodeRepositories", "IssueRepositories", "Kind", "Forked", "Forks", "Stars", "ProgrammingLanguagesLocs", "Size", "MainLanguage", "Noast", });
          // Returning null means no extension registry is needed for this file's options.
          return null;
        }
      };
    // Builds the descriptor with the Shared, Code and Issues descriptors as dependencies. Calling
    // their getDescriptor methods loads those classes first, so the Person, CodeRepository and
    // IssueRepository field types resolve against them.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          boa.types.Shared.getDescriptor(),
          boa.types.Code.getDescriptor(),
          boa.types.Issues.getDescriptor(),
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
