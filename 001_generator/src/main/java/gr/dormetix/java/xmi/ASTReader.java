/*
 * Builds a UMLModel in two stages. The constructor parses every file in one batch so that bindings
 * resolve across files, and a visitor hands each named type to readType. readType adds the type's
 * class, generalizations or realizations, attributes and operations, and walks each method body
 * with AccessVisitor to record the members it uses and the binding keys of the methods it calls.
 * Only after all files are read do the later passes run, because they look up classes and
 * operations that any file may declare. Those passes sort generalizations by depth, draw
 * associations for attributes that point at model classes, and build collaborations from the
 * recorded call keys.
 */
package gr.dormetix.java.xmi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.FileASTRequestor;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

/**
 * Reads every Java file under a folder, with bindings resolved from the folder and the running JDK,
 * into a UML model: classes and interfaces, their attributes and operations, what each operation's
 * body calls and uses, generalizations, realizations, associations and collaborations.
 */
public class ASTReader {

    private UMLModel umlModel = new UMLModel();
    /**
     * Next free ID, taken with nextID++. IDs start at 1 and follow creation order across classes,
     * attributes, operations, parameters, accessed members, association ends, associations and
     * call actions.
     */
    private long nextID = 1;
    /** each declared method by its binding key */
    private Map<String, UMLOperation> operationsByKey = new HashMap<String, UMLOperation>();
    /** the binding keys of the methods each operation calls */
    private Map<UMLOperation, List<String>> calledKeys = new HashMap<UMLOperation, List<String>>();
    /** the class an attribute refers to, for associations */
    private Map<UMLAttribute, String> attributeParticipants = new LinkedHashMap<UMLAttribute, String>();
    /**
     * The qualified name of the class that declares each attribute, read by addAssociations for
     * the owner end. UMLAttribute does not override equals, so two attributes with the same name
     * in different classes stay separate keys.
     */
    private Map<UMLAttribute, String> attributeOwners = new HashMap<UMLAttribute, String>();

    /**
     * Throws IOException when srcDir, or a folder found under it, cannot be listed.
     */
    public ASTReader(File srcDir) throws IOException {
        List<String> files = new ArrayList<String>();
        collectJavaFiles(srcDir, files);

        ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
        parser.setKind(ASTParser.K_COMPILATION_UNIT);
        // Bindings supply every qualified name, erasure and method key used below. Recovery keeps
        // partial bindings for types that cannot be fully resolved, so fewer declarations come
        // back with a null binding and get skipped.
        parser.setResolveBindings(true);
        parser.setBindingsRecovery(true);
        Map<String, String> options = JavaCore.getOptions();
        // Source is read as Java 17, while the AST API itself is at the latest level.
        JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
        parser.setCompilerOptions(options);
        // There is no class path. srcDir is the source path, so types declared in other files
        // resolve from it, and the running JDK's boot class path resolves library types such as
        // java.util.List.
        parser.setEnvironment(new String[0], new String[] { srcDir.getPath() }, null, true);
        // One batch over every collected file, with no binding keys requested. Each parsed unit
        // arrives in acceptAST.
        parser.createASTs(files.toArray(new String[0]), null, new String[0], new FileASTRequestor() {
            @Override
            public void acceptAST(String sourceFilePath, CompilationUnit unit) {
                unit.accept(new ASTVisitor() {
                    @Override
                    public boolean visit(TypeDeclaration declaration) {
                        readType(declaration);
                        // Returning true lets the visitor reach member types nested inside, each
                        // of which is read as a class of its own.
                        return true;
                    }
                });
            }
        }, null);

        // These passes need every file read first. Associations look up target classes and
        // collaborations look up called operations, and either may be declared in a later file.
        sortGeneralizations();
        addAssociations();
        addCollaborations();
    }

    public UMLModel getUmlModel() {
        return umlModel;
    }

    private void collectJavaFiles(File dir, List<String> files) throws IOException {
        // listFiles gives null when dir is not a folder or cannot be read.
        File[] children = dir.listFiles();
        if (children == null)
            throw new IOException("Not a folder: " + dir);
        // Sorting fixes the order in which files are parsed, whatever order the file system lists
        // them in. Subfolders are walked depth first at their sorted position.
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory())
                collectJavaFiles(child, files);
            else if (child.getName().endsWith(".java"))
                files.add(child.getPath());
        }
    }

    private void readType(TypeDeclaration declaration) {
        ITypeBinding binding = declaration.resolveBinding();
        // anonymous and local classes have no qualified name
        if (binding == null || binding.getQualifiedName().isEmpty())
            return;
        String className = binding.getQualifiedName();
        UMLClass umlClass = new UMLClass(className, nextID++, Modifier.isAbstract(declaration.getModifiers()), declaration.isInterface());
        umlModel.getClassList().add(umlClass);

        // Only an explicit extends clause gives a generalization, so a class that extends Object
        // implicitly has none. Names are erased, so a superclass written as Base<String> is
        // recorded by its raw qualified name.
        if (declaration.getSuperclassType() != null)
            umlModel.getGeneralizationList().add(new UMLGeneralization(className, erasure(declaration.getSuperclassType())));
        // The types an interface extends become generalizations. The types a class implements
        // become realizations, such as shop.Book -> shop.Discountable.
        for (Object superInterface : declaration.superInterfaceTypes()) {
            if (declaration.isInterface())
                umlModel.getGeneralizationList().add(new UMLGeneralization(className, erasure((Type) superInterface)));
            else
                umlModel.getRealizationList().add(new UMLRealization(className, erasure((Type) superInterface)));
        }

        for (FieldDeclaration field : declaration.getFields()) {
            // Each declared variable becomes its own attribute, so int a, b; yields two. A
            // fragment without a binding is skipped.
            for (Object fragment : field.fragments()) {
                IVariableBinding fieldBinding = ((VariableDeclarationFragment) fragment).resolveBinding();
                if (fieldBinding == null)
                    continue;
                // The attribute type keeps its type arguments, such as java.util.List<shop.Item>,
                // while the participant stored below is the element class, shop.Item.
                UMLAttribute attribute = new UMLAttribute(fieldBinding.getName(), fieldBinding.getType().getQualifiedName(),
                        visibility(fieldBinding.getModifiers()), nextID++);
                umlClass.getAttributes().add(attribute);
                attributeParticipants.put(attribute, elementType(fieldBinding.getType()));
                attributeOwners.put(attribute, className);
            }
        }

        for (MethodDeclaration method : declaration.getMethods()) {
            IMethodBinding methodBinding = method.resolveBinding();
            if (methodBinding == null)
                continue;
            UMLOperation operation = new UMLOperation(className, method.getName().getIdentifier(), visibility(methodBinding.getModifiers()), nextID++);
            // A method gets a return parameter first, even a void one with type void. A
            // constructor gets none, which lets UMLOperation print it without a return type.
            if (!method.isConstructor())
                operation.getParameters().add(new UMLParameter("return", methodBinding.getReturnType().getQualifiedName(), "return", nextID++));
            for (Object parameter : method.parameters()) {
                IVariableBinding parameterBinding = ((SingleVariableDeclaration) parameter).resolveBinding();
                operation.getParameters().add(new UMLParameter(parameterBinding.getName(), parameterBinding.getType().getQualifiedName(), "in", nextID++));
            }
            umlClass.getOperations().add(operation);
            // AccessVisitor records this same key form for each call, which lets addCollaborations
            // match calls back to these operations.
            operationsByKey.put(methodBinding.getKey(), operation);
            // Every operation gets a list, even an empty one, so AccessVisitor and
            // addCollaborations can use calledKeys.get without a null check.
            calledKeys.put(operation, new ArrayList<String>());
            // Abstract and interface methods have no body, so they record no members and no calls.
            if (method.getBody() != null)
                method.getBody().accept(new AccessVisitor(operation));
        }
    }

    /**
     * Collects the methods, constructors and fields an operation's body uses.
     */
    private class AccessVisitor extends ASTVisitor {
        private UMLOperation operation;

        AccessVisitor(UMLOperation operation) {
            this.operation = operation;
        }

        @Override
        public boolean visit(MethodInvocation invocation) {
            IMethodBinding binding = invocation.resolveMethodBinding();
            if (binding != null) {
                // The owner is the erased declaring class, such as java.util.List rather than
                // java.util.List<shop.Item>. The return and parameter types come from the binding
                // as called, so they may show substituted type arguments.
                MethodCall call = new MethodCall(binding.getDeclaringClass().getErasure().getQualifiedName(), binding.getName());
                call.setReturnType(binding.getReturnType().getQualifiedName());
                for (ITypeBinding parameterType : binding.getParameterTypes())
                    call.addParameter(parameterType.getQualifiedName());
                add(call);
                // This is the key of the generic declaration rather than of the parameterized
                // call, so it equals the key stored in operationsByKey when the called method is
                // declared in the model.
                calledKeys.get(operation).add(binding.getMethodDeclaration().getKey());
            }
            // Returning true also visits calls nested in the receiver and the arguments, so both
            // calls in item.getProduct().price() are seen.
            return true;
        }

        @Override
        public boolean visit(ClassInstanceCreation creation) {
            IMethodBinding binding = creation.resolveConstructorBinding();
            ITypeBinding created = creation.getType().resolveBinding();
            if (binding != null && created != null) {
                String createdClass = created.getErasure().getQualifiedName();
                // A constructor call gets an empty method name and the created class as its return
                // type. It is never added to calledKeys, so collaborations carry no message for
                // it.
                MethodCall call = new MethodCall(createdClass, "");
                call.setConstructorCall(true);
                call.setReturnType(createdClass);
                for (ITypeBinding parameterType : binding.getParameterTypes())
                    call.addParameter(parameterType.getQualifiedName());
                add(call);
            }
            return true;
        }

        @Override
        public boolean visit(SimpleName name) {
            IBinding binding = name.resolveBinding();
            // Any simple name that resolves to a field counts, whether it is read, written or
            // reached through this, such as items in this.items. A field with no declaring class
            // is skipped.
            if (binding instanceof IVariableBinding && ((IVariableBinding) binding).isField()
                    && ((IVariableBinding) binding).getDeclaringClass() != null) {
                IVariableBinding field = (IVariableBinding) binding;
                FieldAccess access = new FieldAccess(field.getDeclaringClass().getErasure().getQualifiedName(), field.getName());
                access.setClassType(field.getType().getQualifiedName());
                add(access);
            }
            return true;
        }

        /**
         * Equality is by the member's text, so the member must be complete before this call. A
         * rejected duplicate never takes an ID, which leaves no gap in the counter.
         */
        private void add(AccessedMember member) {
            // a member used twice keeps the ID of its first use
            if (operation.getAccessedMembers().add(member))
                member.setID(nextID++);
        }
    }

    /**
     * Puts the generalization of a class before those of the classes that extend it, so that a walk
     * from the top of the list meets each class as a child before it meets it as a parent.
     */
    private void sortGeneralizations() {
        // Maps each child to its parent. An interface that extends several interfaces keeps only
        // the last one listed here.
        final Map<String, String> parents = new HashMap<String, String>();
        for (UMLGeneralization generalization : umlModel.getGeneralizationList())
            parents.put(generalization.getChild(), generalization.getParent());
        Collections.sort(umlModel.getGeneralizationList(), new Comparator<UMLGeneralization>() {
            public int compare(UMLGeneralization g1, UMLGeneralization g2) {
                // Collections.sort is stable, so generalizations at equal depth keep the order in
                // which they were read. With Book -> Product and Ebook -> Book, the Book entry has
                // depth 1 and sorts before the Ebook entry, which has depth 2.
                return depth(g1.getChild(), parents) - depth(g2.getChild(), parents);
            }
        });
    }

    private static int depth(String className, Map<String, String> parents) {
        int depth = 0;
        // Counts the parent links that lead up from className until a class with no recorded
        // parent. shop.Ebook goes to shop.Book, then to shop.Product, then stops, giving 2.
        while ((className = parents.get(className)) != null)
            depth++;
        return depth;
    }

    /**
     * An association for every attribute that refers to a class of the model, from its owner to that class.
     */
    private void addAssociations() {
        // Attributes are taken in the order they were read. Only those whose element class is
        // declared in the model make an association, so String or double fields make none. Cart's
        // items, a List<Item>, links shop.Cart to shop.Item through a target end named items.
        for (Map.Entry<UMLAttribute, String> entry : attributeParticipants.entrySet()) {
            if (umlModel.getClass(entry.getValue()) != null) {
                // The owner end is unnamed and not navigable, while the target end carries the
                // attribute name and is navigable. IDs are taken in the order owner end, target
                // end, association.
                UMLAssociationEnd owner = new UMLAssociationEnd(null, nextID++, attributeOwners.get(entry.getKey()), "none", false);
                UMLAssociationEnd target = new UMLAssociationEnd(entry.getKey().getName(), nextID++, entry.getValue(), "none", true);
                umlModel.getAssociationList().add(new UMLAssociation(owner, target, nextID++));
            }
        }
    }

    /**
     * A collaboration for every operation: the message that calls it from its class, followed by a
     * message for each operation of the model that it calls.
     */
    private void addCollaborations() {
        for (UMLClass umlClass : umlModel.getClassList()) {
            // One role per class sends every message in the collaborations of that class's
            // operations, including the messages to operations of other classes.
            UMLClassifierRole role = new UMLClassifierRole(umlClass.getName());
            for (UMLOperation operation : umlClass.getOperations()) {
                UMLCollaboration collaboration = new UMLCollaboration();
                // The first message calls the operation itself and has no predecessor.
                UMLMessage call = new UMLMessage(role, new UMLCallAction(Long.toString(nextID++), operation), null);
                collaboration.getMessageList().add(call);
                // Keys are in body order and repeats are kept, so a method called twice gives two
                // messages. Keys missing from operationsByKey, such as java.util.List methods,
                // give none. Each later message names the first one as its predecessor. Cart.total
                // gives messages for Item.getProduct, Product.price, Item.getQuantity and
                // Discountable.discount after the message for total.
                for (String key : calledKeys.get(operation)) {
                    UMLOperation called = operationsByKey.get(key);
                    if (called != null)
                        collaboration.getMessageList().add(new UMLMessage(role, new UMLCallAction(Long.toString(nextID++), called), call));
                }
                umlModel.getCollaborationList().add(collaboration);
            }
        }
    }

    private static String erasure(Type type) {
        ITypeBinding binding = type.resolveBinding();
        // Uses the type's source text when it has no binding.
        return binding == null ? type.toString() : binding.getErasure().getQualifiedName();
    }

    /**
     * The class an attribute of this type refers to: an array's element type, or the type argument of
     * a collection of one type.
     */
    private static String elementType(ITypeBinding type) {
        // shop.Item[] and java.util.List<shop.Item> both give shop.Item. java.util.Map<String,
        // shop.Item> has two type arguments, so it stays java.util.Map.
        if (type.isArray())
            type = type.getElementType();
        if (type.getTypeArguments().length == 1)
            type = type.getTypeArguments()[0];
        return type.getErasure().getQualifiedName();
    }

    /**
     * Checks public, protected and private in turn. With none of them the result is "package".
     */
    private static String visibility(int modifiers) {
        if (Modifier.isPublic(modifiers))
            return "public";
        if (Modifier.isProtected(modifiers))
            return "protected";
        if (Modifier.isPrivate(modifiers))
            return "private";
        return "package";
    }
}
